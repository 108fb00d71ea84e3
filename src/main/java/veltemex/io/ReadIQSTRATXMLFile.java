/*
 * Parses a local file or a URL with a validating SAX parser and returns the path attribute of the
 * data element, or "" when none is found. Each matching element overwrites the stored path, so the
 * last one wins. Validity errors stop the parse and are printed to standard error rather than
 * thrown.
 */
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
 * Reads the data-folder path from the file WriteIQSTRATXMLFile writes.
 */
public class ReadIQSTRATXMLFile extends DefaultHandler {

	public static final int FILE = 0;
	public static final int URL = 1;

	public static final String DATA = "data";
	public static final String PATH = "path";

	private int iType = FILE;
	private String sPath = new String("");

	public ReadIQSTRATXMLFile(int type) {
		iType = type;
	}

	public String Process(String name) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		try {
			SAXParser parser = factory.newSAXParser();
			if (iType == FILE) parser.parse(new File(name), this);
			else parser.parse(new InputSource(name), this);
		} catch (Exception e) {
			System.err.println("ReadIQSTRATXMLFile: " + name + "\n " + e);
		}
		return sPath;
	}

	public void startElement(String namespaceURI, String localName, String qName,
	                         Attributes attrs) throws SAXException {
		String eName = localName;
		// A parser that is not namespace aware may pass an empty local name, so the qualified name
		// is used instead.
		if ("".equals(eName)) eName = qName;
		if (eName.equals(DATA) && attrs.getValue(PATH) != null) {
			sPath = new String(attrs.getValue(PATH));
		}
	}

	/**
	 * Rethrowing turns validity errors, which are normally only reported, into a failure that
	 * Process catches.
	 */
	public void error(SAXParseException exception) throws SAXParseException {
		throw exception;
	}
}
