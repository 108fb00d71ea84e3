package las;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;
import cmn.cmnLASToolsListStruct;
import cmn.cmnLASToolsStruct;
import cmn.cmnString;

import las.io.ReadLASToolsXMLFile;

import las3.las3Struct;

/**
 * Maps the curves of a LAS log section to the LAS standard tools.
 */
public class lasMap
{
  /**
   * One curve record per ~Curve row (entry 0 is the depth curve): mnemonic, unit, description,
   * and the minimum and maximum of its data column with null values left out.
   */
  public static cmnLASCurveListStruct getLASCurves(las3Struct stLAS)
  { cmnLASCurveListStruct stList = null;

    if (stLAS != null && stLAS.sCurves != null)
    { stList = new cmnLASCurveListStruct();
      stList.iCount = stLAS.iCurveRows;
      stList.stItem = new cmnLASCurveStruct[stList.iCount];

      for (int i = 0; i < stList.iCount; i++)
      { cmnLASCurveStruct st = new cmnLASCurveStruct();
        st.iCurveNumber = i;
        st.sMnemonic    = new String(stLAS.sCurves[i][las3Struct._MNEMONIC]);
        st.sCurveUnits  = new String(stLAS.sCurves[i][las3Struct._UNIT]);
        st.sCurveName   = new String(stLAS.sCurves[i][las3Struct._DESCRIPTION]);

        boolean bFirst = true;
        for (int j = 0; j < stLAS.iRows && i < stLAS.iColumns; j++)
        { String sValue = stLAS.sData[j][i].trim();
          if (cmnString.isNumeric(sValue))
          { double dValue = cmnString.stringToDouble(sValue);
            if (dValue != stLAS.dNull)
            { if (bFirst || dValue < st.dMinimumValue) { st.dMinimumValue = dValue; }
              if (bFirst || dValue > st.dMaximumValue) { st.dMaximumValue = dValue; }
              bFirst = false;
            }
          }
        }
        stList.stItem[i] = st;
      }
    }

    return stList;
  }

  /**
   * The same curve records, each whose mnemonic matches a standard tool, or one of its other
   * mnemonics, taking that tool's description, unit and range. sFile is the URL of the tools file.
   */
  public static cmnLASCurveListStruct mapToKGS(String sFile, cmnLASCurveListStruct stList)
  { if (stList != null)
    { cmnLASToolsListStruct stTools = new ReadLASToolsXMLFile(ReadLASToolsXMLFile.URL).Process(sFile);

      for (int i = 0; i < stList.iCount; i++)
      { cmnLASToolsStruct stTool = find(stList.stItem[i].sMnemonic, stTools);
        if (stTool != null)
        { stList.stItem[i].sCurveName    = new String(stTool.sDesc);
          stList.stItem[i].sCurveUnits   = new String(stTool.sUnit);
          stList.stItem[i].dMinimumValue = stTool.dMinimum;
          stList.stItem[i].dMaximumValue = stTool.dMaximum;
        }
      }
    }

    return stList;
  }

  // the tool whose mnemonic or other mnemonics hold sMnemonic, or null
  private static cmnLASToolsStruct find(String sMnemonic, cmnLASToolsListStruct stTools)
  { for (int i = 0; i < stTools.iCount; i++)
    { if (stTools.stItem[i].sMnemonic.equalsIgnoreCase(sMnemonic)) { return stTools.stItem[i]; }
      for (int j = 0; j < stTools.stItem[i].iOther; j++)
      { if (stTools.stItem[i].sOther[j].equalsIgnoreCase(sMnemonic)) { return stTools.stItem[i]; }
      }
    }
    return null;
  }
}
