/*
 * Holds one curve's description in public fields that callers read and set directly, with defaults
 * of "0", empty strings and zeros. delete() sets every string and the sAssoc array to null and
 * every number to 0, so the fields must not be dereferenced afterwards.
 */
package cmn;

public class cmnLASCurveStruct {

  public String sKID = "0"; 	
  public String sToolKID = "0"; 	
  public String sMnemonic = ""; 
  public int iCurveNumber = 0;
  public String sCurveName = ""; 
  public String sCurveUnits = ""; 
  public String sCurveDescription = ""; 
  public double dMinimumValue = 0.0; 
  public double dMaximumValue = 0.0; 
  public int iOrder = 0;
  public int iTrack = 0;
  public double dToolMinimumValue = 0.0; 
  public double dToolMaximumValue = 0.0; 
  public int iAssoc = 0;
  public String sAssoc[] = null; 

  public void delete() {
    sKID = null;
    sToolKID = null;
    sMnemonic = null;
    iCurveNumber = 0;
    sCurveName = null;
    sCurveUnits = null;
    sCurveDescription = null;
    dMinimumValue = 0.0;
    dMaximumValue = 0.0;
    iOrder = 0;
    iTrack = 0;
    dToolMinimumValue = 0.0;
    dToolMaximumValue = 0.0;
    iAssoc = 0;
    sAssoc = null;
  }
}
