package cmn;

/**
 * List of curve records; iCount of the entries in stItem are used.
 */
public class cmnLASCurveListStruct {

  public int iCount = 0;
  public cmnLASCurveStruct stItem[] = null;

  public void delete() {
    for (int i = 0; i < iCount; i++) {
      if (stItem[i] != null) { stItem[i].delete(); }
    }
    iCount = 0;
    stItem = null;
  }
}
