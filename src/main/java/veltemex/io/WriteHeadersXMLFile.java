/*
 * Turns a veltemexHeadersListStruct into XML text and writes it to disk. buildXML walks the first
 * iCount entries of stItem and emits one data element per entry, with its child elements in the
 * order the DTD constant requires. write puts that DTD in front of a body string, hands the whole
 * text to utilFileIO, and keeps the error code and message for GetErrorID and GetError.
 * createDB_XML builds the same records on a single line with no DTD. It runs text through
 * convertCharsToDBHTMLChars instead of convertCharsToHTMLChars, and emits other, loc, xy and z
 * even when they carry no attributes.
 */
package veltemex.io;

import cmn.cmnString;

import veltemex.veltemexHeadersListStruct;

import util.utilFileIO;

public class WriteHeadersXMLFile {
   /**
    * Internal DTD that write places ahead of every body. Every attribute is #IMPLIED, so any of
    * them may be left out, but the children of data must appear in the listed order, info first
    * and cnt last, which is the order both builders follow; moving a block in either builder would
    * break that order.
    */
   public static final String DTD = "<?xml version=\"1.0\"?>\n" +
 					      " <!DOCTYPE headers [\n" +
                                              " <!ELEMENT headers (data*)>\n" +
                                              "<!ATTLIST headers records CDATA #IMPLIED>\n" +
                                              "<!ELEMENT data (info*, \n" +
                                              "                other?, \n" +
                                              "                loc?, \n" +
                                              "                xy?, \n" +
                                              "                z?, \n" +
                                              "                comments?, \n" +
                                              "                misc?, \n" +
                                              "                cnt?)>\n" +
                                              "<!ELEMENT info  EMPTY>\n" +
                                              "<!ATTLIST info  kid   CDATA #IMPLIED\n" +
                                              "                well_kid CDATA #IMPLIED\n" +
                                              "                key   CDATA #IMPLIED\n" +
                                              "                type  CDATA #IMPLIED\n" +
                                              "                api   CDATA #IMPLIED\n" +
                                              "                name   CDATA #IMPLIED\n" +
                                              "                status CDATA #IMPLIED>\n" +
                                              "<!ELEMENT other EMPTY>\n" +
                                              "<!ATTLIST other operator  CDATA #IMPLIED\n" +
                                              "                oper_kid  CDATA #IMPLIED\n" +
                                              "                field     CDATA #IMPLIED\n" +
                                              "                field_kid CDATA #IMPLIED>\n" +
                                              "<!ELEMENT loc EMPTY>\n" +
                                              "<!ATTLIST loc state     CDATA #IMPLIED\n" +
                                              "              state_cd  CDATA #IMPLIED\n" +
                                              "              county    CDATA #IMPLIED\n" +
                                              "              county_cd CDATA #IMPLIED\n" +
                                              "              loc       CDATA #IMPLIED\n" +
                                              "              town      CDATA #IMPLIED\n" +
                                              "              town_dir  CDATA #IMPLIED\n" +
                                              "              range     CDATA #IMPLIED\n" +
                                              "              range_dir CDATA #IMPLIED\n" +
                                              "              section   CDATA #IMPLIED>\n" +
                                              "<!ELEMENT xy  EMPTY>\n" +
                                              "<!ATTLIST xy  latitude  CDATA #IMPLIED\n" +
                                              "              longitude CDATA #IMPLIED\n" +
                                              "              zone      CDATA #IMPLIED\n" +
                                              "              utm_x     CDATA #IMPLIED\n" +
                                              "              utm_y     CDATA #IMPLIED>\n" +
                                              "<!ELEMENT z   EMPTY>\n" +
                                              "<!ATTLIST z   depth     CDATA #IMPLIED\n" +
                                              "              gl        CDATA #IMPLIED\n" +
                                              "              kb        CDATA #IMPLIED\n" +
                                              "              df        CDATA #IMPLIED>\n" +
                                              "<!ELEMENT comments (#PCDATA)>" +
                                              "<!ELEMENT misc EMPTY>\n" +
                                              "<!ATTLIST misc user      CDATA #IMPLIED\n" +
                                              "               access    CDATA #IMPLIED\n" +
					      "               source    CDATA #IMPLIED\n" +
                                              "               date      CDATA #IMPLIED>\n" +
                                              "<!ELEMENT cnt  EMPTY>\n" +
                                              "<!ATTLIST cnt  las       CDATA #IMPLIED\n" +
                                              "               tops      CDATA #IMPLIED\n" +
                                              "               core      CDATA #IMPLIED\n" +
                                              "               images    CDATA #IMPLIED>]>\n";
/**
 * Error code copied from utilFileIO after the latest write; write treats 0 as success, and 0 is
 * also the value before any write.
 */
private int iError = 0;
private String sError = new String("");
	/**
	 * Opens path and file for writing, writes DTD plus body in one call, then copies the file
	 * layer's error state. Close is only called when that code is 0. body should be a single
	 * headers element such as buildXML returns, because the DTD declares headers as the root.
	 */
	public void write(String path, String file, String body) {
		String xml = new String(DTD + body);
		utilFileIO obFW = new utilFileIO();

		obFW.Open(utilFileIO.FILE, utilFileIO.WRITE, path,file);
		obFW.Write(xml);
		iError = obFW.getErrorID();
		sError = obFW.getError();
		if (iError == 0)obFW.Close();
	}
	/**
	 * Builds the indented, newline-separated headers document. Records come from stItem[0] through
	 * stItem[iCount-1], so stItem must hold at least iCount entries. Every string field read here
	 * must be non-null, since length() is called on each one and a null would throw
	 * NullPointerException.
	 */
	public String buildXML(veltemexHeadersListStruct hdrs) {
   		String xml = new String("<headers ");
		//
		// Start Headers
		//
		if (hdrs != null) {
			// records carries iCount, matching the number of data elements the loop writes. A null
			// list takes the else branch instead and yields <headers records="0">, a newline, and
			// </headers>.
			xml = new String(xml + "records=\"" + hdrs.iCount + "\">\n");
			for (int index = 0; index < hdrs.iCount; index++) {
				// Each record opens a data element and then an info element; info is always
				// written, and key is the only attribute it is sure to carry.
				xml = new String(xml + " <data>\n");
				xml = new String(xml + " <info ");
				// KID and well KID need at least two characters, so an empty or one-character
				// value leaves the attribute out.
				if (hdrs.stItem[index].sKID.length() >1 )
					xml = new String(xml + "kid=\"" + hdrs.stItem[index].sKID + "\" ");
				if (hdrs.stItem[index].sWELLKID.length() >1 )
					xml = new String(xml + "well_kid=\"" + hdrs.stItem[index].sWELLKID + "\" ");
				xml = new String(xml + "key=\"" + hdrs.stItem[index].sKEY + "\" ");
				// iType 0 gives type="WELL" and 1 gives type="OUTCROP"; any other value writes no
				// type attribute at all.
				switch (hdrs.stItem[index].iType) {
					case 0:
			   			xml = new String(xml + "type=\"WELL\" ");
						break;
					case 1:
						xml = new String(xml + "type=\"OUTCROP\" ");
						break;
				}
				// api is copied as is, while name and status pass through convertCharsToHTMLChars
				// before going inside the quotes.
				if (hdrs.stItem[index].sAPI.length() > 0)
					xml = new String(xml + "api=\"" + hdrs.stItem[index].sAPI + "\" ");
				if (hdrs.stItem[index].sName.length() > 0)
					xml = new String(xml + "name=\"" +
										cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sName) +
										"\" ");
				// status closes its quote with no trailing space, so it must stay the last
				// attribute before the closing />.
				if (hdrs.stItem[index].status.length() > 0)
					xml = new String(xml + "status=\"" +
										cmnString.convertCharsToHTMLChars(hdrs.stItem[index].status) +
										"\"");
				xml = new String(xml + "/>\n");
		   		//
	  	 		// Start Other
	   			//
		   		if (hdrs.stItem[index].sOperator.length() > 0 || hdrs.stItem[index].sField.length() > 0) {
			   		xml = new String (xml + " <other ");
					if (hdrs.stItem[index].sOperator.length() > 0)
						xml = new String(xml + "operator=\"" +
									cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sOperator) + "\" ");
					if (hdrs.stItem[index].sOperator_kid.length() > 0)
						xml = new String(xml + "oper_kid=\"" +
									cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sOperator_kid) +
									"\" ");
					if (hdrs.stItem[index].sField.length() > 0)
						xml = new String(xml + "field=\"" +
									cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sField) + "\" ");
					if (hdrs.stItem[index].sField_kid.length() > 0)
						xml = new String(xml + "field_kid=\"" +
									cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sField_kid) + "\" ");
					xml = new String(xml + "/>\n");
		  		}
				// loc appears when any of state, county, location text or a positive township,
				// range or section is present; the numeric codes below cannot open the element on
				// their own.
				if (hdrs.stItem[index].state.length() > 0 ||
					hdrs.stItem[index].sCounty.length() > 0 ||
			   		hdrs.stItem[index].sLocation.length() > 0 ||
			   		hdrs.stItem[index].iTownship > 0 ||
			   		hdrs.stItem[index].iRange > 0 ||
			   		hdrs.stItem[index].iSection > 0) {
					xml = new String (xml + " <loc ");
					if (hdrs.stItem[index].state.length() > 0)
						xml = new String (xml + "state=\"" +
									hdrs.stItem[index].state + "\" ");
					// state_cd and county_cd are written for any code of 0 or more, so a code of 0
					// is kept and only a negative code is left out.
					if (hdrs.stItem[index].iState > -1)
						xml = new String (xml + "state_cd=\"" +
									hdrs.stItem[index].iState + "\" ");
					if (hdrs.stItem[index].sCounty.length() > 0)
						xml = new String (xml + "county=\"" +
									hdrs.stItem[index].sCounty + "\" ");
					if (hdrs.stItem[index].iCounty > -1)
						xml = new String (xml + "county_cd=\"" +
									hdrs.stItem[index].iCounty + "\" ");
					if (hdrs.stItem[index].sLocation.length() > 0)
						xml = new String (xml + "loc=\"" +
									cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sLocation) + "\" ");
					// A township above 0 writes both town and town_dir; sTownship itself is never
					// checked, so an empty direction still gives town_dir="". Range at the next
					// step follows the same rule.
					if (hdrs.stItem[index].iTownship > 0)
						xml = new String (xml + "town=\"" +
									hdrs.stItem[index].iTownship + "\" " +
									"town_dir=\"" +
									hdrs.stItem[index].sTownship + "\" ");
					if (hdrs.stItem[index].iRange > 0)
						xml = new String (xml + "range=\"" +
									hdrs.stItem[index].iRange + "\" " +
									"range_dir=\"" +
									hdrs.stItem[index].sRange + "\" ");
					if (hdrs.stItem[index].iSection > 0)
						xml = new String (xml + "section=\"" +
									hdrs.stItem[index].iSection + "\" ");
					xml = new String (xml + "/>\n");
				}
				//
                		// Start XY
                		//
                		if ((Math.abs(hdrs.stItem[index].dLatitude) > 0.0 &&
				     Math.abs(hdrs.stItem[index].dLongitude) > 0.0) ||
				     (Math.abs(hdrs.stItem[index].dUTMx) > 0.0 &&
				     Math.abs(hdrs.stItem[index].dUTMy) > 0.0)) {
					// xy needs a complete pair: latitude and longitude both nonzero, or UTM x and
					// y both nonzero. Math.abs lets negative values count, so with latitude 38.5,
					// longitude -98.2 and utm_x 0 only latitude and longitude are written.
					xml = new String (xml + " <xy ");
					if (Math.abs(hdrs.stItem[index].dLatitude) > 0.0 &&
				   	    Math.abs(hdrs.stItem[index].dLongitude) > 0.0)
			      			xml = new String (xml + "latitude=\"" +
							hdrs.stItem[index].dLatitude + "\" " +
							"longitude=\"" +
							hdrs.stItem[index].dLongitude + "\" ");
			   		// zone is printed from dZone only together with the UTM pair, so a zone given
			   		// without both coordinates is not written. utm_y ends without a trailing
			   		// space, so it must stay last.
			   		if (Math.abs(hdrs.stItem[index].dUTMx) > 0.0 &&
				      	    Math.abs(hdrs.stItem[index].dUTMy) > 0.0)
			      			xml = new String (xml + "zone=\"" +
							hdrs.stItem[index].dZone + "\" " +
							"utm_x=\"" +
							hdrs.stItem[index].dUTMx + "\" " +
							"utm_y=\"" +
							hdrs.stItem[index].dUTMy + "\"");
			   		xml = new String (xml + "/>\n");
				}
				//
				// Start Z
				//
		   		if (hdrs.stItem[index].depth > 0.0 ||
			   		hdrs.stItem[index].dGL > 0.0 ||
					hdrs.stItem[index].dKB > 0.0 ||
					hdrs.stItem[index].dDF > 0.0) {
				   	// Unlike xy, depth and the GL, KB and DF values count only when strictly
				   	// positive, so 0 or a negative value is treated as absent. With depth 0 and KB
				   	// 1250.0, z holds only kb="1250.0".
				   	xml = new String (xml + " <z ");
		   			if (hdrs.stItem[index].depth > 0.0)
						xml = new String (xml + "depth =\"" +
							hdrs.stItem[index].depth + "\" ");
		   			if (hdrs.stItem[index].dGL > 0.0)
						xml = new String (xml + "gl=\"" +
							hdrs.stItem[index].dGL + "\" ");
		   			if (hdrs.stItem[index].dKB > 0.0)
				      		xml = new String (xml + "kb=\"" +
						 	hdrs.stItem[index].dKB + "\" ");
		   			if (hdrs.stItem[index].dDF > 0.0)
					     	xml = new String (xml + "df=\"" +
						 	hdrs.stItem[index].dDF + "\"");
		   			xml = new String (xml + "/>\n");
				}
				//
				// Start Comments
				//
				if (hdrs.stItem[index].sComments.length() > 0) {
					xml = new String (xml + " <comments>");
					xml = new String (xml +
						cmnString.convertCharsToHTMLChars(hdrs.stItem[index].sComments));
					xml = new String (xml + "</comments>\n");
				}
				//
				// Start Misc
				//
	      			xml = new String (xml + " <misc ");
		   		// misc and cnt are written for every record. user needs a non-empty sUpdate and
		   		// date a non-empty sDate, but access and source are always written, so an empty
		   		// source gives source="".
		   		if (hdrs.stItem[index].sUpdate.length() > 0)
		   			xml = new String (xml + "user=\"" +
						cmnString.convertCharsToHTMLChars(
							hdrs.stItem[index].sUpdate) +
						"\" ");
		   		xml = new String (xml + "access=\"" +
						hdrs.stItem[index].iAccess + "\" ");
		   		xml = new String (xml + "source=\"" +
						hdrs.stItem[index].source + "\" ");
		   		if (hdrs.stItem[index].sDate.length() > 0)
				    	xml = new String (xml + "date=\"" +
						hdrs.stItem[index].sDate + "\" ");
		   		xml = new String (xml + "/>\n");
				//
	      			// Start Cnt
	      			//
		   		xml = new String (xml + " <cnt ");
		   		// The four cnt values are written unconditionally, so a zero count still appears,
		   		// for example las="0".
		   		xml = new String (xml + "las=\"" +
						hdrs.stItem[index].iLAS + "\" ");
			   	xml = new String (xml + "tops=\"" +
						hdrs.stItem[index].iTops + "\" ");
				xml = new String (xml + "core=\"" +
						hdrs.stItem[index].iCore + "\" ");
				xml = new String (xml + "images=\"" +
						hdrs.stItem[index].images +"\"/>\n");
		   		xml = new String (xml + " </data>\n");
			}
		} else
			xml = new String (xml + "records=\"0\">\n");
   		//
		// Finish Headers
		//
		xml = new String (xml + "</headers>\n");
		return (xml);
	}
	/**
	 * Produces the same records as buildXML, but with no newlines between elements and no DTD,
	 * escaping text through convertCharsToDBHTMLChars. The other, loc, xy and z tags are always
	 * opened and closed, so a record with no location still carries an empty loc tag; comments
	 * stays optional. The same preconditions hold: stItem needs iCount entries, and every string
	 * field read must be non-null.
	 */
	public String createDB_XML(veltemexHeadersListStruct hdrs) {
   		String xml = new String("<headers ");
		//
		// Start Headers
		//
		if (hdrs != null) {
			// No newline follows the opening tag; records are separated only by the leading space
			// of each data tag.
			xml = new String(xml + "records=\"" + hdrs.iCount + "\">");
			for (int index = 0; index < hdrs.iCount; index++) {
				xml = new String(xml + " <data>");
				//
	  			// Start Info
	  			//
		  		xml = new String(xml + " <info ");
		  		if (hdrs.stItem[index].sKID.length() >1 )
					xml = new String(xml + "kid=\"" + hdrs.stItem[index].sKID + "\" ");
		  		if (hdrs.stItem[index].sWELLKID.length() >1 )
					xml = new String(xml + "well_kid=\"" + hdrs.stItem[index].sWELLKID + "\" ");
		  		xml = new String(xml + "key=\"" + hdrs.stItem[index].sKEY + "\" ");
		  		switch (hdrs.stItem[index].iType) {
		        		case 0:
			   			xml = new String(xml + "type=\"WELL\" ");
						break;
						case 1:
			   			xml = new String(xml + "type=\"OUTCROP\" ");
						break;
		  		}
		  		if (hdrs.stItem[index].sAPI.length() > 0)
			   		xml = new String(xml + "api=\"" + hdrs.stItem[index].sAPI + "\" ");
		  		if (hdrs.stItem[index].sName.length() > 0)
			   		xml = new String(xml + "name=\"" +
									cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sName) +
									"\" ");
		  		if (hdrs.stItem[index].status.length() > 0)
			   		xml = new String(xml + "status=\"" +
						cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].status) +
						"\"");
		  		xml = new String(xml + "/>");
	  	 		//
	  			// Start Other
	 			//
	   			xml = new String(xml + " <other ");
	   			// The other tag is opened before this test, so when operator and field are both
	   			// empty the result is an empty other element rather than none. oper_kid and
	   			// field_kid are only reachable inside this test.
	   			if (hdrs.stItem[index].sOperator.length() > 0 || hdrs.stItem[index].sField.length() > 0) {
		   			if (hdrs.stItem[index].sOperator.length() > 0)
		   				xml = new String(xml + "operator=\"" +
									cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sOperator) +
									"\" ");
		   			if (hdrs.stItem[index].sOperator_kid.length() > 0)
		   				xml = new String(xml + "oper_kid=\"" +
									cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sOperator_kid) +
									"\" ");
		   			if (hdrs.stItem[index].sField.length() > 0)
				   		xml = new String(xml + "field=\"" +
									cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sField) + "\" ");
		   				if (hdrs.stItem[index].sField_kid.length() > 0)
		   					xml = new String(xml + "field_kid=\"" +
										cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sField_kid) +
									"\" ");
	   				}
					xml = new String(xml + "/>");
		   			//
					// Start LOC
					//
	      				xml = new String(xml + " <loc ");
	      				// Same condition as in buildXML, but here it only controls the attributes;
	      				// the loc tag itself is written for every record.
	      				if (hdrs.stItem[index].state.length() > 0 ||
		  				hdrs.stItem[index].sCounty.length() > 0 ||
		  				hdrs.stItem[index].sLocation.length() > 0 ||
		  				hdrs.stItem[index].iTownship > 0 ||
		  				hdrs.stItem[index].iRange > 0 ||
		  				hdrs.stItem[index].iSection > 0) {
				   		if (hdrs.stItem[index].state.length() > 0)
					   		xml = new String(xml + "state=\"" +
										hdrs.stItem[index].state + "\" ");
				   		if (hdrs.stItem[index].iState > -1)
					   		xml = new String(xml + "state_cd=\"" +
											hdrs.stItem[index].iState + "\" ");
				   		if (hdrs.stItem[index].sCounty.length() > 0)
					   		xml = new String(xml + "county=\"" +
											hdrs.stItem[index].sCounty + "\" ");
				   		if (hdrs.stItem[index].iCounty > -1)
					   		xml = new String(xml + "county_cd=\"" +
											hdrs.stItem[index].iCounty + "\" ");
				   		if (hdrs.stItem[index].sLocation.length() > 0)
					   		xml = new String(xml + "loc=\"" +
											cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sLocation) +
											"\" ");
				   		if (hdrs.stItem[index].iTownship > 0)
					   		xml = new String(xml + "town=\"" +
											hdrs.stItem[index].iTownship + "\" " +
											"town_dir=\"" +
											hdrs.stItem[index].sTownship + "\" ");
				   		if (hdrs.stItem[index].iRange > 0)
					   		xml = new String(xml + "range=\"" +
											hdrs.stItem[index].iRange + "\" " +
											"range_dir=\"" +
											hdrs.stItem[index].sRange + "\" ");
				   		if (hdrs.stItem[index].iSection > 0)
					   		xml = new String(xml + "section=\"" +
											hdrs.stItem[index].iSection + "\" ");
	      				}
					xml = new String(xml + "/>");
	      				//
	      				// Start XY
	      				//
					xml = new String(xml + " <xy ");
					// Only the attributes depend on the coordinate pairs here; the xy tag is
					// written for every record, empty when neither pair is complete.
					if ((Math.abs(hdrs.stItem[index].dLatitude) > 0.0 &&
		     				Math.abs(hdrs.stItem[index].dLongitude) > 0.0) ||
		     				(Math.abs(hdrs.stItem[index].dUTMx) > 0.0 &&
		     				Math.abs(hdrs.stItem[index].dUTMy) > 0.0)) {
						if (Math.abs(hdrs.stItem[index].dLatitude) > 0.0 &&
		   					Math.abs(hdrs.stItem[index].dLongitude) > 0.0)
		      					xml = new String(xml + "latitude=\"" +
									hdrs.stItem[index].dLatitude + "\" " +
									"longitude=\"" +
									hdrs.stItem[index].dLongitude + "\" ");
		   				if (Math.abs(hdrs.stItem[index].dUTMx) > 0.0 &&
		      					Math.abs(hdrs.stItem[index].dUTMy) > 0.0)
		      					xml = new String(xml + "zone=\"" +
									hdrs.stItem[index].dZone + "\" " +
									"utm_x=\"" +
									hdrs.stItem[index].dUTMx + "\" " +
									"utm_y=\"" +
									hdrs.stItem[index].dUTMy + "\"");
	      				}
					xml = new String(xml + "/>");
	      				//
	      				// Start Z
	      				//
					xml = new String(xml + " <z ");
					// The same strictly positive tests as buildXML decide the attributes, while
					// the z tag is always written.
					if (hdrs.stItem[index].depth > 0.0 ||
		   				hdrs.stItem[index].dGL > 0.0 ||
		   				hdrs.stItem[index].dKB > 0.0 ||
		   				hdrs.stItem[index].dDF > 0.0) {
		   				if (hdrs.stItem[index].depth > 0.0)
			      				xml = new String(xml + "depth =\"" +
									hdrs.stItem[index].depth + "\" ");
		   				if (hdrs.stItem[index].dGL > 0.0)
			      				xml = new String(xml + "gl=\"" +
									hdrs.stItem[index].dGL + "\" ");
		   				if (hdrs.stItem[index].dKB > 0.0)
			      				xml = new String(xml + "kb=\"" +
									hdrs.stItem[index].dKB + "\" ");
		   				if (hdrs.stItem[index].dDF > 0.0)
			      				xml = new String(xml + "df=\"" +
									hdrs.stItem[index].dDF + "\"");
					}
	      				xml = new String(xml + "/>");
	      				//
	      				// Start Comments
	      				//
		   			if (hdrs.stItem[index].sComments.length() > 0) {
	      					// The comment text is padded with spaces inside the element, so "dry
	      					// hole" is stored as <comments> dry hole  </comments>, with one space
	      					// before and two after.
	      					xml = new String(xml + " <comments> ");
	      					xml = new String(xml +
							cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sComments) +
							" ");
	      					xml = new String(xml + " </comments> ");
		   			}
	      				//
	      				// Start Misc
	      				//
	      				xml = new String(xml + " <misc ");
	      				if (hdrs.stItem[index].sUpdate.length() > 0)
		   				xml = new String(xml + "user=\"" +
									cmnString.convertCharsToDBHTMLChars(hdrs.stItem[index].sUpdate) +
									"\" ");
	      				xml = new String(xml + "access=\"" +
								hdrs.stItem[index].iAccess + "\" ");
	      				// Unlike buildXML, an empty source is left out here, so misc may lack a
	      				// source attribute.
	      				if (hdrs.stItem[index].source.length() > 0)
		   				xml = new String(xml + "source=\"" +
									hdrs.stItem[index].source + "\" ");
	      				if (hdrs.stItem[index].sDate.length() > 0)
		   				xml = new String(xml + "date=\"" +
									hdrs.stItem[index].sDate + "\" ");
					xml = new String(xml + "/>");
	      				//
	      				// Start Cnt
	      				//
	      				xml = new String(xml + " <cnt ");
	      				xml = new String(xml + "las=\"" +
								hdrs.stItem[index].iLAS + "\" ");
	      				xml = new String(xml + "tops=\"" +
								hdrs.stItem[index].iTops + "\" ");
	      				xml = new String(xml + "core=\"" +
								hdrs.stItem[index].iCore +
							  	"\" ");
	      				xml = new String(xml + "images=\"" +
								hdrs.stItem[index].images  +
							  	"\"/>");
	  	 			//
		  			// End Data
		  			//
	      				xml = new String(xml + " </data>");
	  			}
		} else
	   		xml = new String(xml + "records=\"0\">");
   		//
		// Finish Headers
		//
		xml = new String(xml + "</headers>");
		return (xml);
	}
	/**
	 * Both getters return the state from the latest write call, or 0 and an empty string if write
	 * has not run; buildXML and createDB_XML never change them.
	 */
	public int GetErrorID() {return(iError);}
	public String GetError() {return(sError);}
}
