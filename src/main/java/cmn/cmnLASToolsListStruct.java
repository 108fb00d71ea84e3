package cmn;

/**
 * List of standard tool records; iCount of the entries in stItem are used.
 */
public class cmnLASToolsListStruct {

  public int iCount = 0;
  public cmnLASToolsStruct stItem[] = null;
}
