/*
 * Holds one tool entry in public fields that callers read and set directly; delete() sets each
 * string and the sOther array to null and each number to 0.
 */
package cmn;

public class cmnLASToolsStruct {

  public String sKEY = "0";	  
  public String sMnemonic = "";  
  public String sDesc = "";      
  public String sUnit = "";      
  public String sLogStand = "";  
  public double dMinimum = 0.0;  
  public double dMaximum = 0.0;  
  public double dTrack = 0.0;    
  public int iOther = 0;         
  public String sOther[] = null;

  public void delete() {
    sKEY = null;
    sMnemonic = null;
    sDesc = null;
    sUnit = null;
    sLogStand = null;
    dMinimum = 0.0;
    dMaximum = 0.0;
    dTrack = 0.0;
    iOther = 0;
    sOther = null;
  }
}
