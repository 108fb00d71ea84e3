/*
 * Builds independent copies of LAS section records and appends them to a section list, so later
 * changes to the record passed in do not reach the list. Arrays are cloned rather than shared; the
 * strings inside them are shared, which is harmless because Java strings cannot change.
 */
package las3;

/**
 * Copies LAS sections and adds them to a list.
 */
public class las3Utility {

	/**
	 * A deep copy of every field, arrays included; null gives null.
	 */
	public static las3Struct copy( las3Struct st ) {
		las3Struct stNew = null ;
		if ( st != null ) {
			stNew = new las3Struct() ;
			stNew.sKEY       = st.sKEY ;
			stNew.sID        = st.sID ;
			stNew.dNull      = st.dNull ;
			stNew.iArray     = st.iArray ;
			stNew.iType      = st.iType ;
			stNew.sType      = st.sType ;
			stNew.veltemex   = st.veltemex ;
			stNew.iArrayP    = st.iArrayP ;
			stNew.sWrapP     = st.sWrapP ;
			stNew.sDelimP    = st.sDelimP ;
			stNew.iTypeP     = st.iTypeP ;
			stNew.sDirectory = st.sDirectory ;
			stNew.sFilename  = st.sFilename ;
			stNew.dVersion   = st.dVersion ;
			stNew.iParamRows = st.iParamRows ;
			stNew.iParamCols = st.iParamCols ;
			// clone() copies only one level; the sCurves and sData tables below go through
			// copy(String[][]), so their rows are not shared either.
			stNew.iParam     = ( st.iParam != null ) ? st.iParam.clone() : null ;
			stNew.sParam     = ( st.sParam != null ) ? st.sParam.clone() : null ;
			stNew.sParams    = copy( st.sParams ) ;
			stNew.iCurveRows = st.iCurveRows ;
			stNew.iCurveCols = st.iCurveCols ;
			stNew.iCurve     = ( st.iCurve != null ) ? st.iCurve.clone() : null ;
			stNew.sCurve     = ( st.sCurve != null ) ? st.sCurve.clone() : null ;
			stNew.sCurves    = copy( st.sCurves ) ;
			stNew.save       = ( st.save != null ) ? st.save.clone() : null ;
			stNew.iSelectRows = st.iSelectRows ;
			stNew.select     = copy( st.select ) ;
			stNew.iRows      = st.iRows ;
			stNew.iColumns   = st.iColumns ;
			stNew.sData      = copy( st.sData ) ;
		}
		return stNew ;
	}

	private static String[][] copy( String[][] data ) {
		String[][] out = null ;
		if ( data != null ) {
			out = new String[data.length][] ;
			for ( int i = 0; i < data.length; i++ ) {
				// Null rows stay null and each row keeps its own length, so a ragged table is
				// copied as it is.
				out[i] = ( data[i] != null ) ? data[i].clone() : null ;
			}
		}
		return out ;
	}

	/**
	 * The list with a copy of st appended. A null list starts one; a null st leaves the list as
	 * it was.
	 */
	public static las3ListStruct add( las3Struct st, las3ListStruct stList ) {
		las3Struct[] stItem = null ;
		if ( st != null ) {
			if ( stList == null ) { stList = new las3ListStruct() ; }
			// Each call builds a new array one longer: with iCount 2 the array has 3 slots, the
			// two old records keep their references and slot 2 gets the copy. The list object
			// itself is changed and returned, not copied.
			stItem = new las3Struct[stList.iCount + 1] ;
			for ( int i = 0; i < stList.iCount; i++ ) { stItem[i] = stList.stItem[i] ; }
			stItem[stList.iCount] = copy( st ) ;
			stList.stItem = stItem ;
			stList.iCount++ ;
		}
		return stList ;
	}
}
