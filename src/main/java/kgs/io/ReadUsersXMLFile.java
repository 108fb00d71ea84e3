/*
 * Reads one user record from XML with a SAX parser, taking the input from a local file, a URL, or
 * an HTTP POST response, depending on the type given at construction. Process calls Read, which
 * builds a validating parser and passes this object as the handler. startElement then walks every
 * attribute of every element and hands each name and cleaned value to ParseData, which copies
 * matching ones into the shared stRecord. Because all elements write into that one record, a later
 * attribute with the same name overwrites an earlier one. Parse and I/O failures are printed
 * rather than thrown, so Process still returns whatever stRecord holds.
 */
package kgs.io;

import cmn.cmnString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kgs.kgsUserStruct;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ReadUsersXMLFile extends DefaultHandler
{ // Definitions:
  /**
   * Source type codes kept in iType; Read tests for FILE and URL, and any other value falls
   * through to the POST branch.
   */
  public static final int FILE   = 0;
  public static final int URL    = 1;
  public static final int SERVER = 2;

  // Variables:
  private int iType  = 0;
  /**
   * Set from the records attribute when an element carries one.
   */
  private int iRows  = 0;
  private int iCount = -1;

  /**
   * Filled in place by ParseData as attributes arrive; Process returns this same object.
   */
  private kgsUserStruct stRecord = new kgsUserStruct();

  // Tokens:
  public static final String USER = "user";
  /**
   * Only attribute names are matched against these tokens, never element names.
   */
  public static final String DATA = "data";
  //
  public static final String RECORDS  = "records";
  //
  public static final String KEY      = "key";
  public static final String NAME     = "name";
  public static final String COMPANY  = "company";
  public static final String EMAIL    = "email";
  public static final String ACCOUNT  = "account";
  public static final String PASSWORD = "password";
  public static final String CREATED  = "created";
  //
  public static final String ERROR = "error";

  // Error Variables:
  private int       iERROR = 0;
  /**
   * An error attribute sets iERROR to -1 and stores its text here; neither is reset between reads.
   */
  private String sERROR = "";
  
  /**
   * Defaults to reading from a local file path.
   */
  public ReadUsersXMLFile() {
	  super();
	  iType = FILE;
  }
  
  public ReadUsersXMLFile(int type) {
	  super();
	  iType = type;
  }

  /**
   * Fields never found in the input keep the values the record was created with, including when
   * parsing stops early.
   */
  public kgsUserStruct Process(String sFile)
  { Read(sFile);
    //
    return stRecord;
  }

  public void Read(String sFile)
  { SAXParserFactory factory = SAXParserFactory.newInstance();
    // With validation on, DTD violations reach error(), which rethrows them, so parsing stops at
    // the first one.
    factory.setValidating(true);

    try
    { // Do not resolve external entities:
      // The features are set before newSAXParser so the parser is built with them; if setFeature
      // throws, the catch blocks below handle it.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser parser = factory.newSAXParser();
      // In the URL branch the string is a system ID and the parser fetches it itself; failures
      // there are caught locally and only printed.
      if (iType == FILE)
      { parser.parse(new File(sFile),this); }
      else if (iType == URL)
      { try
        { parser.parse(new InputSource(sFile),this); }
        catch (Exception ex) { System.err.println(ex); }
      }
      else // Server
      { // use the POST method
        try
        { URL url = new java.net.URL(sFile);

          HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
          // No request body is written; getInputStream sends the POST and opens the response for
          // parsing.
          urlConn.setDoOutput(true);
          urlConn.setDoInput(true);
          urlConn.setRequestMethod("POST");

          InputStream in = urlConn.getInputStream();

          // Parse the XML
          parser.parse(new InputSource(in),this);
          // The stream is closed and the connection dropped only after a successful parse; an
          // exception jumps to the catch below.
          in.close();
          //
          urlConn.disconnect();
        }
        catch (Exception ex) { System.err.println(ex); }
      }
    }
    catch (SAXParseException err)
    { System.out.println("\n** Parsing error"
                         + ", line " + err.getLineNumber()
                         + ", uri " + err.getSystemId());
      System.out.println("   " + err.getMessage());

      // A wrapped exception, when present, is printed in place of the parse error itself.
      Exception e = err;
      if (err.getException() != null)
      { e = err.getException(); }

      e.printStackTrace();
    }
    catch (SAXException err)
    { Exception e = err;
      if (err.getException() != null)
      { e = err.getException(); }

      e.printStackTrace();
    }
    catch (ParserConfigurationException pce)
    { pce.printStackTrace(); }
    catch (IOException ioe)
    { ioe.printStackTrace(); }
  }

  // Event Handlers:
  public void setDocumentLocator(Locator l) {}

  public void startDocument() throws SAXException
  {  }

  public void endDocument() throws SAXException
  {  }

  public void startElement(String namespaceURI, String sName, String qName,
                           Attributes attrs)
                           throws SAXException
  { String eName = sName;
    // Without namespace awareness the local name arrives empty, so the qualified name is used.
    if ("".equals(eName)) eName = qName;

    if (attrs != null)
    { for (int i = 0; i < attrs.getLength(); i++)
      { String aName = attrs.getLocalName(i);

        if ("".equals(aName)) aName = attrs.getQName(i);

        // Spaces are collapsed before trimming: "  Jane   Doe " becomes "Jane Doe " and then "Jane
        // Doe".
        String sData = removeExcess(new String(attrs.getValue(i)));
        
        // Every attribute, including records, still goes to ParseData below.
        if (aName.equals(RECORDS)) iRows = cmnString.stringToInt(sData.trim());
        
        stRecord = ParseData(aName,sData.trim(),stRecord);
      }
    }
  }

  public void endElement(String namespaceURI, String sName, String qName)
                         throws SAXException
  {  }

  public void characters(char[] buf, int offset, int len) throws SAXException
  {  }

  public void ignorableWhitespace(char[] buf, int offset, int len) throws SAXException
  {  }

  public void processingInstruction(String target, String data) throws SAXException
  {  }

  // Warning and Error Handlers:
  public void error(SAXParseException err) throws SAXParseException
  { throw err; }

  /**
   * Warnings are only printed, and parsing continues.
   */
  public void warning(SAXParseException err) throws SAXParseException
  { System.out.println("** Warning"
                          + ", line " + err.getLineNumber()
                          + ", uri " + err.getSystemId());
    System.out.println("   " + err.getMessage());
  }

  /**
   * Keeps a character unless both it and the previous one are spaces; the first character is
   * compared with itself, so a leading space is dropped. Only the space character counts, not tabs
   * or newlines, and an empty string gives an empty result.
   */
  private String removeExcess(String sData)
  { String sOut = new String("");

    char last = ' ';
    char[] sChar = sData.toCharArray();
    for (int i = 0; i < sChar.length; i++)
    { if (i == 0) { last = sChar[i]; }

      if (last != ' ')
      { sOut = new String(sOut + sChar[i]); }
      else if (last == ' ' && sChar[i] != ' ')
      { sOut = new String(sOut + sChar[i]); }
      //
      last = sChar[i];
    }

    return sOut;
  }

  // Parse Data:
  private kgsUserStruct ParseData(String sName, String sData,
		                          kgsUserStruct stData)
  { if (sName.equals(KEY))      { stData.sKEY      = new String(sData); }
    // Each recognised name overwrites one field of the passed record, unknown names are ignored,
    // and the same object is returned.
    if (sName.equals(NAME))     { stData.sName     = new String(sData); }
    if (sName.equals(COMPANY))  { stData.sCompany  = new String(sData); }
    if (sName.equals(EMAIL))    { stData.sEmail    = new String(sData); }
    if (sName.equals(ACCOUNT))  { stData.sAccount  = new String(sData); }
    if (sName.equals(PASSWORD)) { stData.sPassword = new String(sData); }
    if (sName.equals(CREATED))  { stData.sDate     = new String(sData); }
    //
    if (sName.equals(ERROR)) { iERROR = -1; sERROR = new String(sData); }

    return stData;
  }
}
