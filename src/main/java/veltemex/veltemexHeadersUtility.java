package veltemex;

/**
 * Static helpers for header records and lists of them.
 */
public class veltemexHeadersUtility {

	/**
	 * A new header with every field at its default.
	 */
	public static veltemexHeadersStruct initialize() {
		return new veltemexHeadersStruct();
	}

	/**
	 * A copy of every field; null gives null.
	 */
	public static veltemexHeadersStruct copy(veltemexHeadersStruct st) {
		veltemexHeadersStruct stNew = null;
		if (st != null) {
			// Every header field must be copied here, or copies carry its default instead.
			stNew = new veltemexHeadersStruct();
			stNew.sKID = st.sKID;
			stNew.sWELLKID = st.sWELLKID;
			stNew.sKEY = st.sKEY;
			stNew.iType = st.iType;
			stNew.sAPI = st.sAPI;
			stNew.sName = st.sName;
			stNew.status = st.status;
			stNew.sError = st.sError;
			stNew.sOperator = st.sOperator;
			stNew.sOperator_kid = st.sOperator_kid;
			stNew.sField = st.sField;
			stNew.sField_kid = st.sField_kid;
			stNew.state = st.state;
			stNew.iState = st.iState;
			stNew.sCounty = st.sCounty;
			stNew.iCounty = st.iCounty;
			stNew.sLocation = st.sLocation;
			stNew.sLocation1 = st.sLocation1;
			stNew.sLocation2 = st.sLocation2;
			stNew.iTownship = st.iTownship;
			stNew.sTownship = st.sTownship;
			stNew.iRange = st.iRange;
			stNew.sRange = st.sRange;
			stNew.iSection = st.iSection;
			stNew.dLatitude = st.dLatitude;
			stNew.dLongitude = st.dLongitude;
			stNew.dZone = st.dZone;
			stNew.sHZCS = st.sHZCS;
			stNew.dUTMx = st.dUTMx;
			stNew.dUTMy = st.dUTMy;
			stNew.depth = st.depth;
			stNew.dGL = st.dGL;
			stNew.dKB = st.dKB;
			stNew.dDF = st.dDF;
			stNew.sComments = st.sComments;
			stNew.sUpdate = st.sUpdate;
			stNew.source = st.source;
			stNew.iAccess = st.iAccess;
			stNew.sDate = st.sDate;
			stNew.iLAS = st.iLAS;
			stNew.iTops = st.iTops;
			stNew.iDST = st.iDST;
			stNew.iCore = st.iCore;
			stNew.images = st.images;
		}
		return stNew;
	}

	/**
	 * The key of the record in the list that is the same well: the same key, the same KID or the
	 * same API number. "0" when there is none.
	 */
	public static String exists(veltemexHeadersListStruct stList, String sAPI, String sKID,
	                            String sKEY, String sName) {
		if (stList != null) {
			for (int i = 0; i < stList.iCount; i++) {
				veltemexHeadersStruct st = stList.stItem[i];
				// The first record matching on any one test wins; sName is not compared. Key "0",
				// a KID of one character and an empty API never match, and a null key, KID or API
				// can throw.
				if ((!sKEY.equals("0") && st.sKEY.equals(sKEY)) ||
				    (sKID.length() > 1 && st.sKID.equals(sKID)) ||
				    (sAPI.length() > 0 && st.sAPI.equals(sAPI))) {
					// This may be "0" itself when the matching record has no key, which reads the
					// same as none found.
					return st.sKEY;
				}
			}
		}
		return "0";
	}

	/**
	 * The list with a copy of st appended, unless a record with its key is there already. A null
	 * list starts one.
	 */
	public static veltemexHeadersListStruct add(veltemexHeadersListStruct stList,
	                                            veltemexHeadersStruct st) {
		if (stList == null) stList = new veltemexHeadersListStruct();
		// A null st, or one whose key is listed already, leaves the list unchanged, with no sign
		// which.
		if (st != null && find(stList, st.sKEY) < 0) {
			// The array grows by one per add, so n adds copy n(n-1)/2 references; 100 adds copy
			// 4950.
			veltemexHeadersStruct[] stItem = new veltemexHeadersStruct[stList.iCount + 1];
			for (int i = 0; i < stList.iCount; i++) stItem[i] = stList.stItem[i];
			stItem[stList.iCount] = copy(st);
			stList.stItem = stItem;
			stList.iCount++;
		}
		return stList;
	}

	/**
	 * The list with the record of st's key replaced by a copy of st.
	 */
	public static veltemexHeadersListStruct modify(veltemexHeadersListStruct stList,
	                                               veltemexHeadersStruct st) {
		// A null list or st, or a key not listed, returns the list unchanged; null stays null.
		int iRow = (st != null) ? find(stList, st.sKEY) : -1;
		if (iRow > -1) stList.stItem[iRow] = copy(st);
		return stList;
	}

	// the row of the record with that key, or -1
	private static int find(veltemexHeadersListStruct stList, String sKEY) {
		if (stList != null) {
			for (int i = 0; i < stList.iCount; i++) {
				// First match wins; a null key finds nothing.
				if (stList.stItem[i].sKEY.equals(sKEY)) return i;
			}
		}
		return -1;
	}
}
