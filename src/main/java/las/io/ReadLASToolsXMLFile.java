/*
 * Parses the tools XML with a validating SAX parser, reading either a file path or a URL string,
 * as the constructor's type sets. A records attribute sizes the item array. Each data element then
 * starts the next tool record, and the attributes on it, or on later elements until the next data
 * element, fill that record through ParseData. Process prints any parse error and returns the list
 * built up to that point.
 */
package las.io;

import cmn.cmnLASToolsListStruct;
import cmn.cmnLASToolsStruct;
import cmn.cmnString;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the LAS standard tools file (data/las_standard_tools.xml) into a list of tool records.
 */
public class ReadLASToolsXMLFile extends DefaultHandler
{ // Definitions:
  public static final int FILE = 0;
  public static final int URL  = 1;

  // Tokens:
  public static final String DATA    = "data";
  public static final String RECORDS = "records";
  public static final String KEY     = "key";
  public static final String MNEM    = "mnem";
  public static final String DESC    = "desc";
  public static final String UNIT    = "unit";
  public static final String MINIMUM = "min";
  public static final String MAXIMUM = "max";
  public static final String TRACK   = "track";
  public static final String OTHER   = "other";

  // Variables:
  private int iType  = FILE;
  /**
   * Index of the current record; -1 until the first data element.
   */
  private int iCount = -1;

  private cmnLASToolsListStruct stList = new cmnLASToolsListStruct();

  public ReadLASToolsXMLFile(int type)
  { super();
    iType = type;
  }

  public cmnLASToolsListStruct Process(String sFile)
  { SAXParserFactory factory = SAXParserFactory.newInstance();
    // With validation on, error() rethrows, so a validity error stops the parse and Process keeps
    // only the records read before it.
    factory.setValidating(true);

    try
    { SAXParser parser = factory.newSAXParser();
      // FILE mode parses a local path; any other type treats sFile as a system ID such as a URL
      // string.
      if (iType == FILE) { parser.parse(new File(sFile), this); }
      else               { parser.parse(new InputSource(sFile), this); }
    }
    catch (Exception ex)
    { System.err.println("ReadLASToolsXMLFile: " + sFile + "\n " + ex); }

    return stList;
  }

  public void startElement(String namespaceURI, String sName, String qName,
                           Attributes attrs) throws SAXException
  { String eName = sName;
    // Without namespace processing the local name is empty, so the qualified name is used.
    if ("".equals(eName)) eName = qName;

    if (eName.equals(DATA))
    { iCount++;
      // Data elements past the records count still advance iCount but get no record, and their
      // attributes are skipped because iCount is then not below stList.iCount.
      if (iCount < stList.stItem.length)
      { stList.stItem[iCount] = new cmnLASToolsStruct();
        stList.iCount = iCount + 1;
      }
    }

    for (int i = 0; i < attrs.getLength(); i++)
    { String aName = attrs.getLocalName(i);
      if ("".equals(aName)) aName = attrs.getQName(i);
      String sData = attrs.getValue(i).trim();

      // A records attribute replaces the array; a negative count gives an empty array.
      if (aName.equals(RECORDS))
      { stList.stItem = new cmnLASToolsStruct[Math.max(0, cmnString.stringToInt(sData))]; }
      else if (iCount > -1 && iCount < stList.iCount)
      { ParseData(aName, sData, stList.stItem[iCount]); }
    }
  }

  // Warning and Error Handlers:
  public void error(SAXParseException err) throws SAXParseException
  { throw err; }

  // Parse Data:
  private void ParseData(String sName, String sData, cmnLASToolsStruct st)
  { if (sName.equals(KEY))     { st.sKEY      = new String(sData); }
    // The checks are independent, so an unknown attribute name changes nothing.
    if (sName.equals(MNEM))    { st.sMnemonic = new String(sData); }
    if (sName.equals(DESC))    { st.sDesc     = new String(sData); }
    if (sName.equals(UNIT))    { st.sUnit     = new String(sData); }
    if (sName.equals(MINIMUM)) { st.dMinimum  = cmnString.stringToDouble(sData); }
    if (sName.equals(MAXIMUM)) { st.dMaximum  = cmnString.stringToDouble(sData); }
    if (sName.equals(TRACK))   { st.dTrack    = cmnString.stringToDouble(sData); }
    // An other value such as "GR  GRC" splits on runs of spaces into {"GR", "GRC"} with iOther 2;
    // an empty value leaves any earlier list in place.
    if (sName.equals(OTHER) && sData.length() > 0)
    { st.sOther = sData.split("[ ]+");
      st.iOther = st.sOther.length;
    }
  }
}
