/*
 * Holds counts, a type code and a string table; delete() restores every field to its declared
 * initial value.
 */
package las3;

public class las3BuildStruct {
	public int iArray = 0 ;
	public int iType = -1 ;
	public int iTotal = 0 ;
	public int iCount = 0 ;
	public int iRows = 0 ;
	public int iColumns = 0 ;
	public String[][] sData = null ;

	public void delete() {
		iArray = 0 ;
		iType = -1 ;
		iTotal = 0 ;
		iCount = 0 ;
		iRows = 0 ;
		iColumns = 0 ;
		sData = null;
	}
}
