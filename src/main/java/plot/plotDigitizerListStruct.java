package plot;

/**
 * List of digitized points or boxes; iCount of the entries in stItem are used. sKEY ties the list
 * to the curve it belongs to.
 */
public class plotDigitizerListStruct
{

public String sKEY = "0";
public int iCount = 0;
public plotDigitizerStruct stItem[] = null;

public void delete()
{
for(int i = 0 ; i < iCount ; i++)
    {
    if(stItem[i] != null) { stItem[i].delete(); }
    }
sKEY = null;
iCount = 0;
stItem = null;
}
}
