/*
 * Resamples well-log curve tables onto a uniform depth grid and merges several of them into one
 * table. buildLAS2 counts the curves flagged "X" across the list and copies their header rows into
 * B. It converts each item's string data to numbers with get_doubleData, resamples it with
 * normalizeToStep, and places the values into one table whose first column is depth from dTop to
 * dBottom at dStep. A and B are then added to a new list through las3Utility.add. normalizeToStep
 * fills grid rows by exact depth match or by linear interpolation between neighbouring input rows,
 * and leaves dNULL elsewhere.
 */
package las;

import cmn.cmnString;

import las3.las3ListStruct;
import las3.las3Struct;
import las3.las3Utility;

import math.mathDigitizer;

public class lasBuildFile
{
  /**
   * Column indexes within a curve row of sCurves.
   */
  public static final int _MNEMONIC    = 0;
  public static final int _UNIT        = 1;
  public static final int _VALUE       = 2;
  public static final int _DESCRIPTION = 3;
  public static final int _FORMAT      = 4;
  public static final int _ASSOCIATION = 5;

  /**
   * Returns null unless dBottom exceeds dTop, dStep is positive and B and LL are non-null. Each
   * item's data in LL is rewritten in place.
   */
  public static las3ListStruct buildLAS2(double dTop, double dBottom, double dStep, double dNULL, las3Struct A, las3Struct B, las3ListStruct LL)
  { las3ListStruct out = null;

    int  iCol  = 1;
    int  iCol2 = 0;
    int  iRows = 1;
    double[][] dOut = null;

    // Curve Information:
    int    iCurves = 1;

    // iCurves starts at 1 for depth and gains one per row j ≥ 1 flagged "X"; two items with two
    // and three flagged rows give 6 curves.
    if (dBottom > dTop && dStep > 0.0 && B != null && LL != null)
    { // Build the curves array:
      // Compute number of curves:
      for (int i = 0; i < LL.iCount; i++)
      { for (int j = 1; j < LL.stItem[i].iCurveRows; j++)
    	{ if (LL.stItem[i].save[j].equals("X")) { iCurves++; } }
      }

      
      
      B.iCurveRows = iCurves;
      B.sCurves = new String[iCurves][6];
      
      B.save = new String[iCurves];
      for (int i = 0; i < iCurves; i++) { B.save[i] = new String("X"); }

      // Row 0 of the first item's curves supplies the depth header, so LL must hold at least one
      // item.
      for (int i = 0; i < LL.stItem[0].iCurveCols; i++)
      { B.sCurves[iCol2][i] = new String(LL.stItem[0].sCurves[0][i]); }

      iCol2++;

      for (int i = 0; i < LL.iCount; i++)
      { for (int j = 1; j < LL.stItem[i].iCurveRows; j++)
    	{ if (LL.stItem[i].save[j].equals("X") && iCol2 < iCurves)
    	  { for (int k = 0; k < LL.stItem[i].iCurveCols; k++)
            { B.sCurves[iCol2][k] = new String(LL.stItem[i].sCurves[j][k]); }
    	    
    	    iCol2++;
    	  }
    	}
      }

      // Normalize all data to the specified step for each set:
      for (int i = 0; i < LL.iCount; i++)
      { double[][] A2 = get_doubleData(LL.stItem[i].iRows, LL.stItem[i].iColumns, LL.stItem[i].sData, LL.stItem[i].dNull, dNULL);
        A2 = normalizeToStep(dTop, dBottom, dStep, dNULL, LL.stItem[i].iRows, LL.stItem[i].iColumns, A2);

        // After this loop each item's sData holds its resampled grid values, and iRows is the grid
        // length.
        LL.stItem[i].iRows = A2.length;
        LL.stItem[i].sData = new String[LL.stItem[i].iRows][LL.stItem[i].iColumns];
        for (int j = 0; j < LL.stItem[i].iRows; j++)
        { for (int k = 0; k < LL.stItem[i].iColumns; k++) { LL.stItem[i].sData[j][k] = new String(A2[j][k] + ""); }
        }
      }
      
      // Allocate the redimensioned array:
      iRows = 1 + (int)(Math.abs(dBottom-dTop)/dStep);
      
      dOut = new double[iRows][iCurves];
      
      for (int i = 0; i < iRows; i++)
      { for (int j = 0; j < iCurves; j++) { dOut[i][j] = dNULL; }
      }

      // Item depths are later matched against this column with ==, so they must equal these values
      // exactly.
      for (int i = 0; i < iRows; i++) { dOut[i][0] = mathDigitizer.Depth(i,dStep,dTop); }
      
      for (int i = 0; i < LL.iCount; i++)
      { double[][] A2 = get_doubleData(LL.stItem[i].iRows, LL.stItem[i].iColumns, LL.stItem[i].sData, LL.stItem[i].dNull, dNULL);

        for (int j = 0; j < LL.stItem[i].iRows; j++)
     	{ int iDepth = -1;
          
     	  // Verify depth:
          for (int k = 0; k < iRows; k++)
          { if (A2[j][0] == dOut[k][0]) { iDepth = k; } }

          if (iDepth > -1)
     	  { iCol2 = iCol;
     		
     	    for (int k = 1; k < LL.stItem[i].iColumns; k++)
     	    { if (LL.stItem[i].save[k].equals("X") && iCol2 < iCurves)
     	      { dOut[j][iCol2] = A2[iDepth][k];
     	    	iCol2++;
     	      }
     	    }
     	  }
     	}

        // iCol carries the next free output column over to the next item, so each item's saved
        // curves follow the previous item's.
        iCol = iCol2;
      }
      
      // Assign values to the las3Struct:
      B.iRows    = iRows;
      B.iColumns = iCurves;
      //
      B.sData = new String[iRows][iCurves];
      for (int i = 0; i < iRows; i++)
      { for (int j = 0; j < iCurves; j++) { B.sData[i][j] = new String(dOut[i][j] + ""); }
      }

      // Update out with result:
      out = las3Utility.add(B,las3Utility.add(A,out));
    }

    // Return the new las3ListStruct:
    return out;
  }

  /**
   * Non-numeric cells become 0.0, then every cell equal to dNULL1 is replaced with dNULL2; with
   * dNULL1 = -1 and dNULL2 = -2, a cell reading -1 becomes -2. Returns null when sData is null.
   */
  public static double[][] get_doubleData(int iRows, int iColumns, String[][] sData, double dNULL1, double dNULL2)
  { double out[][] = null;

    // Extract data from Strings:
    if (sData != null)
    { out = new double[iRows][iColumns];
      for (int i = 0; i < iRows; i++)
      { for (int j = 0; j < iColumns; j++)
        { out[i][j] = 0.0;
          String sNum2 = sData[i][j];

          // Validate the number:
          if (cmnString.isNumeric(sNum2.trim())) { out[i][j] = cmnString.stringToDouble(sNum2.trim()); }
        }
      }
      
      for (int i = 0; i < iRows; i++)
      { for (int j = 0; j < iColumns; j++) { if (out[i][j] == dNULL1) { out[i][j] = dNULL2; } }
      }
    }

    return out;
  }

  /**
   * True when dStep equals the exact distance between the two depths, compared without tolerance.
   */
  public boolean isStep(double dTop, double dBottom, double dStep)
  { boolean bIsStep = false;

    if (dStep == Math.abs(dBottom - dTop)) { bIsStep = true; }

    return bIsStep;
  }
  
  // Normalize to step as READ:
  // Do not allow nulls unless they are NULLS:
  // Start with integers: Can always add points to change resolution:
  public static double[][] normalizeData(double dStep, double dNULL, int iRows, int iColumns, double[][] dData)
  { double[][] dOut = null;

    double dTop2 = 0.0;
    double dBot2 = 0.0;

    int iValid = 0;
    if (iRows > 0 && iColumns > 0)
    { for (int i = 0; i < iRows; i++)
      { int iDepth = (int)dData[i][0];
        
        if (dData[i][0] >= 0.0 && iValid == 0)
        { dTop2 = iDepth;
          dBot2 = iDepth;
          //
          iValid++;
        }

        iDepth++;
        if (iDepth > dBot2) { dBot2 = iDepth; }
      }
      
      // Normalize to resolution of dStep:
      dOut = normalizeToStep(dTop2, dBot2, dStep, dNULL, iRows, iColumns, dData);
    }

    return dOut;
  }
  
  /**
   * dData rows must be in ascending depth order for the bracket test to find neighbours; returns
   * null when iRows or iColumns is not positive.
   */
  public static double[][] normalizeToStep(double dTop, double dBot, double dStep, double dNULL, int iRows, int iColumns, double[][] dData)
  { double[][] dOut = null;

    int    iRows2 = 0;
    double dVal  = 0.0;
    double dVal2 = 0.0;
    double dDepth = 0.0;
    double dDepthA = 0.0;
    double dDepthB = 0.0;
    
    if (iRows > 0 && iColumns > 0)
    { // Compute new rows:
      iRows2 = 1 + (int)(Math.abs(dBot-dTop)/dStep);
        
      // Read data and write as normalized:
      dOut = new double[iRows2][iColumns];
      // Read data and write as normalized:
      for (int i = 0; i < iRows2; i++)
      { for (int j = 0; j < iColumns; j++) { dOut[i][j] = dNULL; } }
        
      for (int i = 0; i < iRows2; i++)
      { dOut[i][0] = mathDigitizer.Depth(i,dStep,dTop);
        for (int j = 0; j < iRows; j++)
        { if (dOut[i][0] == dData[j][0])
          { for (int k = 1; k < iColumns; k++) { dOut[i][k] = dData[j][k]; } }
          else if (j < iRows-1 && dOut[i][0] >= dData[j][0] && dOut[i][0] < dData[j+1][0])
          { dDepthA = dData[j][0];
            dDepthB = dData[j+1][0];
            
            for (int k = 1; k < iColumns; k++)
            { dVal  = dData[j][k];
              dVal2 = dData[j+1][k];
              
              // When either neighbour is dNULL, that cell stays dNULL. With depths 10 and 12
              // holding 4 and 8, depth 11 gets 4 + 4·1/2 = 6, rounded to three decimals.
              if (dVal != dNULL && dVal2 != dNULL)
              { dDepth = dOut[i][0];
            	// Linear interpolation:
            	dOut[i][k] = dVal + ((dVal2 - dVal)*(dDepth - dDepthA))/(dDepthB - dDepthA);
            	dOut[i][k] = Math.round(dOut[i][k]*1000.0)/1000.0;            	
              }
            }
          }
        }
      }
    }

    return dOut;
  }
}
