package veltemex;

/**
 * Header of one well or outcrop. Strings start "" and keys "0"; iState and iCounty start -1,
 * which means no code.
 */
public class veltemexHeadersStruct {

	// identification
	public String sKID = "0";
	public String sWELLKID = "0";
	/**
	 * add() and modify() match records by this key alone, so a second record still keyed "0" is
	 * not added.
	 */
	public String sKEY = "0";
	public int    iType = 0;          // 0 = well, 1 = outcrop
	/**
	 * exists() ignores an empty API, and a KID of one character such as the default "0".
	 */
	public String sAPI = "";
	public String sName = "";
	public String status = "";
	public String sError = "";

	// other
	public String sOperator = "";
	public String sOperator_kid = "";
	public String sField = "";
	public String sField_kid = "";

	// location
	public String state = "";
	public int    iState = -1;
	public String sCounty = "";
	public int    iCounty = -1;
	public String sLocation = "";
	public String sLocation1 = "";
	public String sLocation2 = "";
	public int    iTownship = 0;
	public String sTownship = "";
	public int    iRange = 0;
	public String sRange = "";
	public int    iSection = 0;

	// position
	public double dLatitude = 0.0;
	public double dLongitude = 0.0;
	public double dZone = 0.0;
	public String sHZCS = "";
	public double dUTMx = 0.0;
	public double dUTMy = 0.0;

	// depth and elevations
	public double depth = 0.0;
	public double dGL = 0.0;
	public double dKB = 0.0;
	public double dDF = 0.0;

	public String sComments = "";

	// misc
	public String sUpdate = "";
	public String source = "";
	public int    iAccess = 0;
	public String sDate = "";

	// counts of data
	public int    iLAS = 0;
	public int    iTops = 0;
	public int    iDST = 0;
	public int    iCore = 0;
	public int    images = 0;
}
