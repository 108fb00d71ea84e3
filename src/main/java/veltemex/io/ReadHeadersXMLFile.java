/*
 * Reads an XML list of well or outcrop header records into a veltemexHeadersListStruct through a
 * SAX parser that calls back into this object. Process resets the list count and calls Read, which
 * opens a local file, a URL, or an HTTP POST response, plain or gzip, according to the type chosen
 * at construction. startElement sizes the array from the records attribute, starts a row
 * initialized by veltemexHeadersUtility for each data element and maps its attributes through
 * ParseData, while characters gathers text inside a comments element into that row. Problems are
 * kept in iError and sError for GetErrorID and GetError rather than thrown.
 */
package veltemex.io;

import cmn.cmnString;

import veltemex.veltemexHeadersListStruct;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexHeadersUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ReadHeadersXMLFile extends DefaultHandler {

	/**
	 * Read treats any type other than FILE, URL or SERVER as gzip server data, not only
	 * SERVER_ZIP.
	 */
	public static final int FILE = 0;
	public static final int URL = 1;
	public static final int SERVER = 2;
	public static final int SERVER_ZIP = 3;

	/**
	 * Values returned by GetErrorID; once iError is ERROR nothing in this class sets it back.
	 */
	public static final int NOERROR = 0;
	public static final int ERROR = -1;

	/**
	 * Set to 1 by a comments element and back to 0 by a data or misc element; while it is 1,
	 * characters appends text to the current row's comments. It is public, so callers can read or
	 * change it.
	 */
	public  int iComments = 0;

	/**
	 * Names matched case-sensitively against element names in startElement and attribute names in
	 * ParseData.
	 */
	public static final String ROOTNAME = "headers";

	public static final String RECORDS = "records";

	public static final String DATA = "data";
	public static final String INFO = "info";
	public static final String KID = "kid";
	public static final String WELL_KID = "well_kid";
	public static final String KEY = "key";
	public static final String TYPE = "type";
	public static final String API_NUMBER = "api";
	public static final String NAME = "name";
	public static final String WELL_STATUS = "status";
	public static final String ERROR_VAL = "error";

	public static final String OTHER = "other";
	public static final String OPERATOR = "operator";
	public static final String OPERATOR_KID = "oper_kid";
	public static final String FIELD = "field";
	public static final String FIELD_KID = "field_kid";

	public static final String LOCATION = "loc";
	public static final String LOCATION1 = "loc1";
	public static final String LOCATION2 = "loc2";
	public static final String STATE = "state";
	public static final String STATE_CODE = "state_cd";
	public static final String COUNTY = "county";
	public static final String COUNTY_CODE = "county_cd";
	public static final String TOWNSHIP = "town";
	public static final String TOWNSHIP_DIR = "town_dir";
	public static final String RANGE = "range";
	public static final String RANGE_DIR = "range_dir";
	public static final String SECTION = "section";
	public static final String XY_POSITION = "xy";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String ZONE = "zone";
	public static final String UTM_X = "utm_x";
	public static final String UTM_Y = "utm_y";
	public static final String Z_POSITION = "z";
	public static final String DEPTH = "depth";
	public static final String GROUND_LEVEL = "gl";
	public static final String KELLY_BUSHING = "kb";
	public static final String DERRICK_FLOOR = "df";

	/**
	 * comments and misc are element names that switch comment collection on and off in
	 * startElement.
	 */
	public static final String COMMENTS = "comments";

	public static final String MISC = "misc";
	public static final String USER_UPDATE = "user";
	public static final String SOURCE = "source";
	public static final String ACCESS = "access";
	public static final String DATE = "date";
	public static final String CNT = "cnt";
	public static final String LAS = "las";
	public static final String TOPS = "tops";
	public static final String DST = "dst";
	public static final String CORE = "core";
	public static final String IMAGES = "images";

    private int iError = NOERROR;
	private String sError = new String("");

	/**
	 * iRows is the row count from records; iCount indexes the current data element, starting at -1
	 * so the first data element is row 0; Process resets neither.
	 */
	private int iType = FILE;
	private int iRows = 0;
	private int iCount = -1;

    // stores data into a dynamic list
	private veltemexHeadersListStruct stList = new veltemexHeadersListStruct();

    public ReadHeadersXMLFile() {
    	iType = FILE;
	}

    public ReadHeadersXMLFile(int type) {
    	iType = type;
	}

    /**
     * If no positive records attribute is seen, the returned list keeps this count of 0.
     */
    public veltemexHeadersListStruct Process(String name) {
    	stList.iCount = 0;
		Read (name);
		return stList;
    }

    public void Read(String fFile) {

		// With validation on, any validity error reaches error(), which records it and rethrows,
		// so the parse stops; external general and parameter entities are switched off.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    	SAXParser parser = factory.newSAXParser();

			// parse xml file
			if (iType == FILE) {
    	    	// For a local file, parse exceptions propagate to the catch blocks below.
    	    	parser.parse(new File(fFile), this);
        	// parse URL file
			} else if (iType == URL) {
				try {
					// The string is used as a system identifier, so the parser opens and reads the
					// URL itself.
					parser.parse( new InputSource(fFile), this );
				} catch (Exception e) {
					iError = ERROR;
					sError = new String (e.toString());

					System.err.println (e);
				}
			// parse Java servlet data
			} else if (iType == SERVER) {
				try {
					URL url = new URL( fFile );
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoOutput( true );
                    connection.setDoInput( true );
                    // Sent as a POST with no body written; the response is parsed as it streams,
                    // then closed before disconnecting.
                    connection.setRequestMethod("POST");

                    InputStream inStream = connection.getInputStream();
                    parser.parse( new InputSource( inStream ), this );
                    inStream.close();
                    connection.disconnect();
				} catch (Exception e) {
					iError = ERROR;
					sError = new String (e.toString());

					System.err.println (e);
				}
			// parse GZIP Java servlet data
			} else {
				try {
					URL url = new URL( fFile );
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoOutput( true );
                    connection.setDoInput( true );
                    connection.setRequestMethod("POST");

					GZIPInputStream gzipinStream;
					// The response must be gzip-compressed; otherwise the GZIPInputStream
					// constructor throws and the catch below records it.
					gzipinStream = new GZIPInputStream (connection.getInputStream());
                    parser.parse( new InputSource( gzipinStream ), this );
                    gzipinStream.close();
                    connection.disconnect();
				} catch (Exception e) {
					iError = ERROR;
					sError = new String (e.toString());

					System.err.println (e);
				}

			}
		}

		// warning/error due to sax parse
		catch (SAXParseException spe) {
			// Caught before its superclass SAXException; this message replaces the one error()
			// stored and adds the line and system id.
			iError = ERROR;
			sError = new String("\n** Parsing error, line "
						+ spe.getLineNumber()
						+ ", uri " + spe.getSystemId()
						+ "\n" + spe.getMessage() );
			Exception  x = spe;
			if (spe.getException() != null)
				x = spe.getException();
			System.out.println(sError);
			x.printStackTrace();
		}
		// error due to sax
		catch (SAXException sxe) {
			Exception  x = sxe;
			if (sxe.getException() != null)
				x = sxe.getException();
			iError = ERROR;
			sError = new String (x.toString());
			x.printStackTrace();
		}
		// error due to parser config
		catch (ParserConfigurationException pce) {
			// Parser with specified options cannot be built
			iError = ERROR;
			sError = new String (pce.toString());
			pce.printStackTrace();
		}
		// error due to IO
		catch (IOException ioe) {
			// I/O error
			iError = ERROR;
			sError = new String (ioe.toString());
			ioe.printStackTrace();
		}

	}

    public void setDocumentLocator (Locator l) {
    	// Save this to resolve relative URIs or to give diagnostics.
    }

    public void startDocument () throws SAXException {
		// Indicate the start of the document (initializing counters, etc.)
    }

    public void endDocument () throws SAXException {
    	// Indicate the end of the document (run finishing, results printing, etc.)
    }

    public void startElement (String namespaceURI, String
                                localName, String qName, Attributes attrs)
	throws SAXException
    {
		String eName = localName; // element name
		if ("".equals(eName)) eName = qName; // namespaceAware = false

		// A new data element ends comment collection from the previous row, advances the row index
		// and, while within the records count, fills the slot with initialized defaults. With
		// records="3", a fourth data element gets index 3 and is skipped.
		if (eName.equals(DATA)) {
			iComments = 0;
			iCount++;
			if (iCount < iRows) {
				stList.stItem[iCount] = veltemexHeadersUtility.initialize();
			}
		}

		// The flag is only cleared by a following data or misc element, not by the end of
		// comments, so text between the end of comments and the next of those is also appended.
		if (eName.equals(COMMENTS)) {
			iComments = 1;
		}

		if (eName.equals(MISC)) {
			iComments = 0;
		}

		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String aName = attrs.getLocalName(i); // Attr name

				if ("".equals(aName)) aName = attrs.getQName(i);

				// Space runs are collapsed and the value is later trimmed, so " a  b " reaches
				// ParseData as "a b".
				String aValue = new String(attrs.getValue(i));
				aValue = removeExcess (aValue);

				// whole file
				if (aName.equals(RECORDS)) {
					// records must come before every data element; a zero or negative count leaves
					// the list count at 0 and creates no array.
					iRows = cmnString.stringToInt (aValue.trim());
					if (iRows > 0) {
						stList.stItem = new veltemexHeadersStruct[iRows];
						stList.iCount = iRows;
					}
				}

				// data
				if (iCount > -1 && iCount < iRows) {
					stList.stItem[iCount] = ParseData(aName, aValue.trim(), stList.stItem[iCount]);
				}

			}

		}
    }

    public void endElement (String namespaceURI, String localName, String qName)
	    throws SAXException
    {
		// Indicate the end of an element
		// (<log4j:.../>,  </circle>,  etc.)
    }

    public void characters (char buf[], int offset, int len)
	    throws SAXException
    {

		// Characters data.  In DataContentHandler, process the
		// characters from this or previous calls depending
		// on whether data object support has been called.
	    String s = new String(buf, offset, len);
		// SAX may split text across several calls, so each chunk is trimmed and appended after a
		// space: chunks "Core " and " taken" add " Core taken" to the existing comments. A
		// whitespace-only chunk adds a lone space.
		if (iComments == 1 )
			stList.stItem[iCount].sComments = new String (stList.stItem[iCount].sComments + " "  + s.trim());

    }

    public void ignorableWhitespace (char buf[], int offset, int len)
	    throws SAXException
    {
		// skip white space
    }

    public void processingInstruction (String target, String data)
    	throws SAXException
    {
		// On processing instruction  (<? ... ?>),  do nothing
		// Refer to Document Type Definition (DTD) rules
    }

    /**
     * Stores the error before rethrowing; Read then replaces the message with its own when it
     * catches the exception.
     */
    public void error (SAXParseException exception)
	    throws SAXParseException
    {
		// Error on SAX Parse Exceptions:  tag or entity mismatch,
		// limits exceeded, unsupported encoding, etc.
		iError = ERROR;
		sError = new String(exception.toString());
		throw exception;
    }

    /**
     * Warnings do not stop parsing but still mark the result as ERROR; a later error message
     * replaces this one.
     */
    public void warning (SAXParseException exception)
	    throws SAXParseException
    {
		// Note warning.  If there is a table for resolving URIs, this is the
		// time to do it.
		iError = ERROR;
		sError = new String ("** Warning, line "
						+ exception.getLineNumber()
						+ ", uri " + exception.getSystemId()
						+ "\n" + exception.getMessage() );
    }

	/**
	 * Keeps the first space of each run of spaces, drops the rest, and drops leading spaces; tabs
	 * and newlines are untouched. Example: "  x  y" gives "x y".
	 */
	private String removeExcess (String sInput) {
		String sReturn = new String ("");
		char chrOld = ' ';
		char[] chrInput = sInput.toCharArray();
		for (int i=0; i<chrInput.length; i++) {
			if (i==0)
				chrOld = chrInput[i];
			if (chrOld != ' ' )
				sReturn = new String (sReturn + chrInput[i]);
			else if (chrOld == ' ' && chrInput[i] != ' ' )
				sReturn = new String (sReturn + chrInput[i]);
			chrOld = chrInput[i];
		}
		return sReturn;
	}

	/**
	 * Copies one attribute into the matching field of the row, converting numbers with cmnString,
	 * and returns the same row; names with no branch here change nothing.
	 */
	private veltemexHeadersStruct ParseData(String aName, String aValue, veltemexHeadersStruct stRow) {
		if (aName.equals(KID)) {
			stRow.sKID = new String(aValue);
		}

		if (aName.equals(WELL_KID)) {
			stRow.sWELLKID = new String(aValue);
		}

		if (aName.equals(KEY)) {
			stRow.sKEY = new String(aValue);
		}

		// 0 = well, 1 = outcrop
		if (aName.equals(TYPE)) {
			// Any other type value leaves iType at whatever initialize set.
			if (aValue.equals("WELL")) stRow.iType = 0;
			if (aValue.equals("OUTCROP")) stRow.iType = 1;
		}

		if (aName.equals(API_NUMBER)) {
			stRow.sAPI = new String(aValue);
		}

		// Free-text fields turn each %20 into a space; the other fields keep the value as read.
		if (aName.equals(NAME))  stRow.sName = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(WELL_STATUS))  stRow.status = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(ERROR_VAL)) {
			// Any error attribute, even an empty one, sets ERROR here, and the message is also
			// copied onto the row.
			iError = ERROR;
			sError = new String (aValue);
			stRow.sError = new String(sError);
		}

		if (aName.equals(OPERATOR))  stRow.sOperator = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(OPERATOR_KID))  stRow.sOperator_kid = new String(aValue);
		if (aName.equals(FIELD))  stRow.sField = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(FIELD_KID))  stRow.sField_kid = new String(aValue);

		if (aName.equals(STATE))  stRow.state = new String(aValue);
		if (aName.equals(STATE_CODE))   stRow.iState=cmnString.stringToInt(aValue);
		if (aName.equals(COUNTY))   stRow.sCounty=new String(aValue);
		if (aName.equals(COUNTY_CODE))   stRow.iCounty=cmnString.stringToInt(aValue);

		if (aName.equals(LOCATION))  stRow.sLocation = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(LOCATION1))  stRow.sLocation1 = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(LOCATION2))  stRow.sLocation2 = new String(aValue.replaceAll("%20", " "));

		if (aName.equals(TOWNSHIP))  stRow.iTownship = cmnString.stringToInt(aValue);
		if (aName.equals(TOWNSHIP_DIR))  stRow.sTownship = new String(aValue);
		if (aName.equals(RANGE))  stRow.iRange = cmnString.stringToInt(aValue);
		if (aName.equals(RANGE_DIR))  stRow.sRange = new String(aValue);
		if (aName.equals(SECTION))  stRow.iSection = cmnString.stringToInt(aValue);

		if (aName.equals(LATITUDE))  stRow.dLatitude = cmnString.stringToDouble(aValue);
		if (aName.equals(LONGITUDE))  stRow.dLongitude = cmnString.stringToDouble(aValue);

		// A UTM zone also sets the coordinate system name to UTM; latitude and longitude do not
		// change it.
		if (aName.equals(ZONE))  {
			stRow.dZone = cmnString.stringToDouble(aValue);
			stRow.sHZCS = new String("UTM");
		}

		if (aName.equals(UTM_X))  stRow.dUTMx = cmnString.stringToDouble(aValue);
		if (aName.equals(UTM_Y))  stRow.dUTMy = cmnString.stringToDouble(aValue);

		if (aName.equals(DEPTH))  stRow.depth = cmnString.stringToDouble(aValue);
		if (aName.equals(GROUND_LEVEL))  stRow.dGL = cmnString.stringToDouble(aValue);
		if (aName.equals(KELLY_BUSHING))  stRow.dKB = cmnString.stringToDouble(aValue);
		if (aName.equals(DERRICK_FLOOR))  stRow.dDF = cmnString.stringToDouble(aValue);

		if (aName.equals(USER_UPDATE))  stRow.sUpdate = new String(aValue);
		if (aName.equals(SOURCE))  stRow.source = new String(aValue.replaceAll("%20", " "));
		if (aName.equals(ACCESS)) stRow.iAccess = cmnString.stringToInt(aValue);

		if (aName.equals(DATE))  stRow.sDate = new String(aValue);
		if (aName.equals(LAS))  stRow.iLAS = cmnString.stringToInt(aValue);
		if (aName.equals(TOPS))  stRow.iTops = cmnString.stringToInt(aValue);
		if (aName.equals(DST))  stRow.iDST = cmnString.stringToInt(aValue);
		if (aName.equals(CORE))  stRow.iCore = cmnString.stringToInt(aValue);

		if (aName.equals(IMAGES))  stRow.images = cmnString.stringToInt(aValue);

		return stRow;
	}

	/**
	 * Returns NOERROR until any step sets ERROR; the value is never reset afterwards.
	 */
	public int GetErrorID() {
		return iError;
	}

	public String GetError() {
		return sError;
	}

}
