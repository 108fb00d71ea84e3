package veltemex.io;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the error text of a server reply: the error attribute of any element, "" when there is
 * none. A reply that cannot be read gives the reason as its error.
 */
public class ReadErrorXMLFile extends DefaultHandler {

	public static final int FILE = 0;
	public static final int URL = 1;

	public static final String ERROR_VAL = "error";

	private int iType = FILE;
	private String sError = new String("");

	public ReadErrorXMLFile(int type) {
		iType = type;
	}

	public String Process(String name) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With validation on, validity errors reach error() below, which rethrows them, so such a
		// reply gives the exception text instead of its error attribute.
		factory.setValidating(true);
		try {
			SAXParser parser = factory.newSAXParser();
			// Any type but FILE treats name as a URL (system ID).
			if (iType == FILE) parser.parse(new File(name), this);
			else parser.parse(new InputSource(name), this);
		} catch (Exception e) {
			sError = new String(e.toString());
		}
		return sError;
	}

	public void startElement(String namespaceURI, String localName, String qName,
	                         Attributes attrs) throws SAXException {
		String sValue = attrs.getValue(ERROR_VAL);
		// A later non-blank error attribute replaces an earlier one; blank ones are skipped.
		if (sValue != null && sValue.trim().length() > 0) sError = new String(sValue.trim());
	}

	public void error(SAXParseException exception) throws SAXParseException {
		throw exception;
	}
}
