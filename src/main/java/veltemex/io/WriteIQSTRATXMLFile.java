package veltemex.io;

import util.utilFileIO;

/**
 * Writes a one-entry veltemex XML file holding a single path, all within the constructor.
 */
public class WriteIQSTRATXMLFile {
private int iError = 0;
private String sError = new String("");
private String DTD = new String(
	"<?xml version=\"1.0\"?>\n <!DOCTYPE veltemex [\n <!ELEMENT veltemex (data*)>\n <!ELEMENT data  EMPTY>\n <!ATTLIST data path CDATA #REQUIRED>]>\n ");
	public WriteIQSTRATXMLFile(String path, String fileName, String strPath) {
		String xml = new String(this.DTD);
		utilFileIO obFW = new utilFileIO();
		obFW.Open(utilFileIO.FILE, utilFileIO.WRITE, path, fileName);
		// Start Elements
		if (path != null) {
			// With a null path only the DTD is written, without a root element.
			xml = new String(xml + "<veltemex>\n");
			xml = new String(xml +
			"  <data path=\"" + strPath.replace("&","&amp;").replace("<","&lt;").replace("\"","&quot;") + "\"/> \n");
			xml = new String(xml + "</veltemex>");
		}
		// The strPath value has &, < and " escaped for the attribute.
		obFW.Write(xml);
		iError = obFW.getErrorID();
		sError = obFW.getError();
		//
		// End Elements
		//
		obFW.Close();
	}
	public int GetErrorID() {return(iError);}
	public String GetError() {return(sError);}
}
