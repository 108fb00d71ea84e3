package veltemex;

/**
 * List of file records; iCount of the entries in stItem are used.
 */
public class veltemexFilesListStruct {
	public int iCount = 0;
	/**
	 * Null when empty; only the first iCount entries count.
	 */
	public veltemexFilesStruct[] stItem = null;
}
