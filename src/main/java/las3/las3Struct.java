package las3;

/**
 * _MNEMONIC to _ASSOCIATION index LAS_LINE, and _TOTAL, 6, is its length and the default column
 * count. The format type constants index FORMAT, so FORMAT[_CHARACTER] is "S" and FORMAT[_STRING]
 * is "C".
 */
public class las3Struct {
	/* S T R U C T V A R I A B L E S */
	// S E C T I O N T Y P E S
	public static final int _MNEMONIC = 0 ;
	public static final int _UNIT = 1 ;
	public static final int _VALUE = 2 ;
	public static final int _DESCRIPTION = 3 ;
	public static final int _FORMAT = 4 ;
	public static final int _ASSOCIATION = 5 ;
	public static final int _TOTAL = 6 ;
	public static final String[] LAS_LINE = { "MNEM", "UNIT", "VALUE", "DESC", "FORMAT", "ASSOC" } ;
	// F O R M A T   T Y P E S
	public static final int _NONE = -1 ;
	public static final int _INTEGER = 0 ;
	public static final int _FLOAT = 1 ;
	public static final int _DOUBLE = 2 ;
	public static final int _SCIENTIFIC = 3 ;
	public static final int _CHARACTER = 4 ;
	public static final int _STRING = 5 ;
	public static final int _ARRAY = 6 ;
	public static final String[] FORMAT = { "I", "F", "D", "E", "S", "C", "A" } ;

	// D A T A   V A R I A B L E S
	public String sKEY = "0" ;
	public String sID = "" ;
	public double dNull = -999.25 ;
	public int iArray = 0 ;
	public int iType = -1 ;
	public String sType = "" ;
	public int veltemex = -1 ;
	public int iArrayP = -1 ;
	public String sWrapP = "No" ;
	public String sDelimP = " " ;
	public int iTypeP = 0 ;
	public String sDirectory = "" ;
	public String sFilename = "" ;
	public double dVersion = 0 ;
	// P A R A M E T E R   V A R I A B L E S
	public int iParamRows = 0 ;
	public int iParamCols = 6 ;
	public int[] iParam = null ;
	public String[] sParam = null ;
	public String[][] sParams = null ;
	// C U R V E   V A R I A B L E S
	public int iCurveRows = 0 ;
	public int iCurveCols = 6 ;
	public int[] iCurve = null ;
	public String[] sCurve = null ;
	public String[][] sCurves = null ;
	// S A V E   L I N E S
	public String[] save = null ;
	// S E L E C T I O N   V A R I A B L E S
	public int iSelectRows = 0 ;
	public String[][] select = null ;
	// D A T A   V A R I A B L E S
	public int iRows = 0 ;
	public int iColumns = 0 ;
	public String[][] sData = null ;
	/* E N D   S T R U C T   V A R I A B L E S */

	public void delete() {
		// delete() nulls the strings and sets iArrayP, iParamCols and iCurveCols to 0, not -1, 6
		// and 6. dNull and veltemex keep their values, so a deleted instance differs from a new
		// one.
		sKEY = null ;
		// F I E L D   V A R I A B L E S
		sID = null ;
		iArray = 0 ;
		iType = -1 ;
		sType = null ;
		// A R R A Y   V A R I A B L E S
		iArrayP = 0 ;
		sWrapP = null ;
		sDelimP = null ;
		// T Y P E   V A R I A B L E S
		iTypeP = 0 ;
		// F I L E   V A R I A B L E S
		sDirectory = null ;
		sFilename = null ;
		dVersion = 0 ;
		// P A R A M E T E R   V A R I A B L E S
		iParamRows = 0 ;
		iParamCols = 0 ;
		sParam = null ;
		iParam = null ;
		sParams = null ;
		// C U R V E   V A R I A B L E S
		iCurveRows = 0 ;
		iCurveCols = 0 ;
		sCurve = null ;
		iCurve = null ;
		sCurves = null ;
		// S A V E   L I N E S
		save = null ;
		// S E L E C T I O N   V A R I A B L E S
		iSelectRows = 0 ;
		select = null ;
		// D A T A   V A R I A B L E S
		iRows = 0 ;
		iColumns = 0 ;
		sData = null ;
	}

}
