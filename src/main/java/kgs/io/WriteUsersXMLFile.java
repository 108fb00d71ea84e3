/*
 * Writes one user record to a file as an XML document with an inline DTD, in the shape the user
 * reader validates against. All the work happens in the constructor: it opens the file, then
 * writes the DTD followed by a user element holding a single data element. When the record is
 * null, only the DTD is written. Finally it copies the writer's error state and closes the file.
 */
package kgs.io;

import kgs.kgsUserStruct;

import util.utilFileIO;

public class WriteUsersXMLFile
{ private int    iError = 0;
  private String sError = new String("");
  /**
   * The DTD requires a records attribute on user and a key on each empty data element; all other
   * data attributes are optional.
   */
  private String DTD = new String("<?xml version=\"1.0\"?>\n <!DOCTYPE user [\n <!ELEMENT user (data*)>\n <!ATTLIST user records CDATA #REQUIRED>\n <!ELEMENT data  EMPTY>\n <!ATTLIST data key      CDATA #REQUIRED\n                name     CDATA #IMPLIED\n                company  CDATA #IMPLIED\n                email    CDATA #IMPLIED\n                account  CDATA #IMPLIED\n                password CDATA #IMPLIED\n                created  CDATA #IMPLIED\n                error    CDATA #IMPLIED>]>\n ");
  
  public WriteUsersXMLFile(String sPath, String sFile, kgsUserStruct st)
  { String sOut = new String(DTD);
	
    utilFileIO FIO = new utilFileIO();
    FIO.Open(utilFileIO.FILE, utilFileIO.WRITE, sPath,sFile);

    if (st != null)
    { String sTagRow1   = new String("<user records=\"1\">");
    
      // Create a user record:
      String
        sData = new String("  <data key=\"" + escape(st.sKEY) + "\""
        		           + " name=\"" + escape(st.sName) + "\""
        		           + " company=\"" + escape(st.sCompany) + "\""
        		           + " email=\"" + escape(st.sEmail) + "\""
        		           + " account=\"" + escape(st.sAccount) + "\""
        		           + " created=\"" + escape(st.sDate) + "\""
        		           + "/> ");

      // The records count is fixed at 1 because exactly one data element is written.
      sData = new String(sTagRow1 + sData);

      sData = new String(sData + "</user>");

      sOut = new String(sOut + sData);
    }

    // The error state is read after Write and before Close, so GetErrorID and GetError report on
    // the write.
    FIO.Write(sOut);
    //
    iError = FIO.getErrorID();
    sError = FIO.getError();
    
    FIO.Close();
  }

  // Escape characters that would break an XML attribute value:
  private static String escape(String sValue)
  { if (sValue == null) { return "null"; }

    // The ampersand is replaced first so the entities added for < and the quote mark are not
    // escaped again; a"b&c becomes a&quot;b&amp;c. A null field is written as the text null.
    return sValue.replace("&","&amp;").replace("<","&lt;").replace("\"","&quot;");
  }

  // Error Handling:
  public int GetErrorID() { return iError; }
  //
  public String GetError() { return sError; }
}
