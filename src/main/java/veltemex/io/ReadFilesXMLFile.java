/*
 * Reads an XML list of file records into a veltemexFilesListStruct by streaming it through a SAX
 * parser that calls back into this object. Process resets the list count and calls Read, which
 * picks a local file, a URL, or an HTTP POST response (plain or gzip) from the type given at
 * construction. As elements arrive, startElement takes the row count from a records attribute,
 * allocates the array, and fills one row per data element through ParseData. Failures are not
 * thrown to the caller: they leave ERROR and a message in the fields read by GetErrorID and
 * GetError.
 */
package veltemex.io;

import cmn.cmnString;

import veltemex.veltemexFilesListStruct;
import veltemex.veltemexFilesStruct;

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

public class ReadFilesXMLFile extends DefaultHandler {

	/**
	 * Source kinds for the constructor; Read treats any value other than FILE, URL or SERVER as
	 * gzip server data, not only SERVER_ZIP.
	 */
	public static final int FILE = 0;
	public static final int URL = 1;
	public static final int SERVER = 2;
	public static final int SERVER_ZIP = 3;

	/**
	 * Values returned by GetErrorID; once iError is set to ERROR nothing in this class sets it
	 * back to NOERROR.
	 */
	public static final int NOERROR = 0;
	public static final int ERROR = -1;

	/**
	 * Element and attribute names expected in the XML, compared case-sensitively with equals.
	 */
	public static final String ROOTNAME = "files";

	public static final String RECORDS = "records";

	public static final String DATA = "data";
	public static final String KID = "kid";
	public static final String ERROR_VAL = "error";

	public static final String USER_KID = "user";

	public static final String HEADER_KID = "header";
	public static final String DATA_TYPE = "type";
	public static final String FILE_TYPE = "file";
	public static final String URL_PATH = "url";
	public static final String PATH = "path";
	public static final String FILENAME = "name";

    private int iError = NOERROR;
	private String sError = new String("");

	/**
	 * iRows is the expected row count from the records attribute; iCount is the index of the
	 * current data element, starting at -1 so the first data element becomes row 0. Process resets
	 * neither.
	 */
	private int iType = FILE;
	private int iRows = 0;
	private int iCount = -1;

    // stores data into a dynamic list
	private veltemexFilesListStruct stList = new veltemexFilesListStruct();

    public ReadFilesXMLFile() {
    	iType = FILE;
	}

    public ReadFilesXMLFile(int type) {
    	iType = type;
	}

    /**
     * Returns the same list object on every call; if no records attribute is seen, its count stays
     * 0 from this reset.
     */
    public veltemexFilesListStruct Process(String name) {
    	stList.iCount = 0;
		Read (name);
		return stList;
    }

    public void Read(String fFile) {

		// Validation is on and error() rethrows, so any validity error the parser reports stops
		// the parse; external general and parameter entities are switched off before the parser is
		// built.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    	SAXParser parser = factory.newSAXParser();

			// parse xml file
			if (iType == FILE) {
    	    	// Exceptions from a local file are not caught here and fall through to the catch
    	    	// blocks below, which format them.
    	    	parser.parse(new File(fFile), this);
        	// parse URL file
			} else if (iType == URL) {
				try {
					// The string is used as a system identifier, so the parser itself opens and
					// reads the URL.
					parser.parse( new InputSource(fFile), this );
				} catch (Exception e) {
					iError = ERROR;
					sError = new String (e.toString());

					System.err.println (e);
				}
			// parse Java servlet
			} else if (iType == SERVER) {
				try {
					URL url = new URL( fFile );
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // The request is sent as a POST with no body written; the response stream is
                    // parsed directly and closed before disconnecting.
                    connection.setDoOutput( true );
                    connection.setDoInput( true );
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
					// The response body must be gzip-compressed; a plain body makes the
					// GZIPInputStream constructor throw, which the catch below records as an
					// error.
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
			// SAXParseException has to be caught before its superclass SAXException; the message
			// carries the line and system id reported by the parser.
			iError = ERROR;
			sError = new String("\n** Parsing error, line "
						+ spe.getLineNumber()
						+ ", uri " + spe.getSystemId()
						+ "\n" + spe.getMessage() );
			System.out.println(sError);
			Exception  x = spe;
			if (spe.getException() != null)
				x = spe.getException();
			x.printStackTrace();
		}
		// error due to sax
		catch (SAXException sxe) {
			// A wrapped exception, if present, is reported in place of the SAX wrapper.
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

		// Each data element opens a new row; rows beyond the records count are not allocated and
		// their attributes are skipped. With records="2", the third data element gets iCount 2,
		// which fails 2 < 2.
		if (eName.equals(DATA)) {
			iCount++;
			if (iCount < iRows) {
				stList.stItem[iCount] = new veltemexFilesStruct();
			}
		}

		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String aName = attrs.getLocalName(i); // Attr name

				if ("".equals(aName)) aName = attrs.getQName(i);

				// Every attribute value has its space runs collapsed here and is trimmed later, so
				// " a  b " reaches ParseData as "a b".
				String aValue = new String(attrs.getValue(i));
				aValue = removeExcess (aValue);

				// whole file
				if (aName.equals(RECORDS)) {
					iRows = cmnString.stringToInt (aValue.trim());
					stList.iCount = iRows;
					if (iRows > 0)
						stList.stItem = new veltemexFilesStruct[iRows];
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

    /**
     * Text content is ignored; every value in this format comes from attributes.
     */
    public void characters (char buf[], int offset, int len)
	    throws SAXException
    {
		// Characters data.  In DataContentHandler, process the
		// characters from this or previous calls depending
		// on whether data object support has been called.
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
     * Rethrowing turns recoverable errors, including validity errors, into a failed parse that
     * Read records.
     */
    public void error (SAXParseException exception)
	    throws SAXParseException
    {
		// Error on SAX Parse Exceptions:  tag or entity mismatch,
		// limits exceeded, unsupported encoding, etc.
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
	 * Keeps the first space of each run of spaces, drops the rest, and drops leading spaces; only
	 * the space character counts, not tabs or newlines. Example: "  x  y" gives "x y".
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
	 * Copies one attribute into the matching field of the row and returns the same row; unknown
	 * attribute names leave it unchanged.
	 */
	private veltemexFilesStruct ParseData(String aName, String aValue, veltemexFilesStruct stRow) {
		if (aName.equals(KID))  stRow.sKEY = new String(aValue);
		if (aName.equals(USER_KID))  stRow.sUser = new String(aValue);
		if (aName.equals(HEADER_KID))  stRow.sHeader = new String(aValue);
		if (aName.equals(DATA_TYPE))  stRow.sType = new String(aValue);
		if (aName.equals(FILE_TYPE))  stRow.sFile = new String(aValue);
		if (aName.equals(URL_PATH))  stRow.sURL = new String(aValue);
		if (aName.equals(PATH))  stRow.sPath = new String(aValue);
		if (aName.equals(FILENAME))  stRow.sFilename = new String(aValue);

        // set error variables for report and stop
		if (aName.equals(ERROR_VAL)) {
			// An empty error attribute leaves the error flag alone but still overwrites the
			// message with the empty string.
			if (aValue.length() > 0) {
				iError = ERROR;
			}
			sError = new String (aValue);
		}

		return stRow;
	}

	public int GetErrorID() {
		return iError;
	}

	public String GetError() {
		return sError;
	}

}
