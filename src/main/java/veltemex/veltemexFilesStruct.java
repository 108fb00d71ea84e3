package veltemex;

/**
 * One file stored for a user's header.
 */
public class veltemexFilesStruct {
	/**
	 * Key "0" is the same default the header records use for no key.
	 */
	public String sKEY = "0";
	public String sUser = "";
	public String sHeader = "";
	public String sType = "";
	public String sFile = "";
	public String sURL = "";
	public String sPath = "";
	public String sFilename = "";
}
