package las3;

public class las3ListStruct {
	/* S T R U C T V A R I A B L E S */
	// L I S T S T R U C T
	public double dVersion = 0.0 ;
	public String sWrap = "No" ;
	public String sDelim = " " ;
	public int iCount = 0 ;
	public las3Struct[] stItem = null ;
	// E R R O R S
	public int iError = 0 ;
	public String sError = "" ;
	
	/**
	 * Items are cleared before the array is dropped, so stItem must hold at least iCount entries.
	 * Strings become null, not their initial defaults.
	 */
	public void delete() {
		iError = 0 ;
		sError = null ;
		dVersion = 0 ;
		sWrap = null ;
		sDelim = null ;
		if ( iCount > 0) {
			for ( int x = 0; x < iCount; x++ ) {
				stItem[x].delete() ;
			}
		}
		iCount = 0 ;
		stItem = null ;
	}

}
