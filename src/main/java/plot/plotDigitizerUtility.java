package plot;

/**
 * Static helpers that build new point lists; the lists passed in are left as they were.
 */
public class plotDigitizerUtility
{

/**
 * A copy of one point, its colour and box corners included; null gives null.
 */
private static plotDigitizerStruct copy(plotDigitizerStruct st)
{
plotDigitizerStruct stNew = null;
if(st != null)
    {
    stNew = new plotDigitizerStruct();
    stNew.sKEY = st.sKEY;
    stNew.iType = st.iType;
    stNew.dX = st.dX;
    stNew.dY = st.dY;
    stNew.iX = st.iX;
    stNew.iY = st.iY;
    stNew.dX1 = st.dX1;
    stNew.dY1 = st.dY1;
    stNew.iX1 = st.iX1;
    stNew.iY1 = st.iY1;
    if(st.iColor != null) { stNew.iColor = st.iColor.clone(); }
    if(st.iBox != null)
        {
        stNew.iBox = new int[st.iBox.length][];
        for(int i = 0 ; i < st.iBox.length ; i++) { stNew.iBox[i] = st.iBox[i].clone(); }
        }
    }
return(stNew);
}

/**
 * The list with a copy of the point appended; a null list starts a new one.
 */
public static plotDigitizerListStruct add(plotDigitizerStruct st, plotDigitizerListStruct stList)
{
plotDigitizerListStruct stNew = copyList(stList);
if(stNew == null) { stNew = new plotDigitizerListStruct(); }
plotDigitizerStruct stItem[] = new plotDigitizerStruct[stNew.iCount + 1];
for(int i = 0 ; i < stNew.iCount ; i++) { stItem[i] = stNew.stItem[i]; }
stItem[stNew.iCount] = copy(st);
stNew.stItem = stItem;
stNew.iCount++;
return(stNew);
}

/**
 * A deep copy of the list; null gives null.
 */
public static plotDigitizerListStruct copyList(plotDigitizerListStruct stList)
{
plotDigitizerListStruct stNew = null;
if(stList != null)
    {
    stNew = new plotDigitizerListStruct();
    stNew.sKEY = stList.sKEY;
    stNew.iCount = stList.iCount;
    if(stList.stItem != null)
        {
        stNew.stItem = new plotDigitizerStruct[stList.iCount];
        for(int i = 0 ; i < stList.iCount ; i++) { stNew.stItem[i] = copy(stList.stItem[i]); }
        }
    }
return(stNew);
}

/**
 * A copy of the list with its points in rising depth dY.
 */
public static plotDigitizerListStruct bubbleSort(plotDigitizerListStruct stList)
{
plotDigitizerListStruct stNew = copyList(stList);
if(stNew != null)
    {
    for(int i = 0 ; i < stNew.iCount - 1 ; i++)
        {
        for(int j = 0 ; j < stNew.iCount - 1 - i ; j++)
            {
            if(stNew.stItem[j].dY > stNew.stItem[j+1].dY)
                {
                plotDigitizerStruct stTemp = stNew.stItem[j];
                stNew.stItem[j] = stNew.stItem[j+1];
                stNew.stItem[j+1] = stTemp;
                }
            }
        }
    }
return(stNew);
}

/**
 * A copy of the list without the point of that key.
 */
public static plotDigitizerListStruct remove(String sKEY, plotDigitizerListStruct stList)
{
plotDigitizerListStruct stNew = copyList(stList);
if(stNew != null)
    {
    int k = 0;
    for(int i = 0 ; i < stNew.iCount ; i++)
        {
        if(!stNew.stItem[i].sKEY.equals(sKEY)) { stNew.stItem[k++] = stNew.stItem[i]; }
        }
    stNew.iCount = k;
    }
return(stNew);
}

/**
 * The array without the list of that key: the later lists move down one so that each stays at
 * the row of its curve, and the last of the iMax slots gets a new empty list.
 */
public static plotDigitizerListStruct[] removeList(String sKEY, int iMax, plotDigitizerListStruct stList[])
{
plotDigitizerListStruct stNew[] = new plotDigitizerListStruct[iMax];
int k = 0;
for(int i = 0 ; i < iMax ; i++)
    {
    if(stList != null && i < stList.length && stList[i] != null && !sKEY.equals(stList[i].sKEY))
        {
        stNew[k] = stList[i];
        k++;
        }
    }
for( ; k < iMax ; k++) { stNew[k] = new plotDigitizerListStruct(); }
return(stNew);
}
}
