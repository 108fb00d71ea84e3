package veltemex;

/**
 * List of headers; iCount of the entries in stItem are used.
 */
public class veltemexHeadersListStruct {
	public int iCount = 0;
	/**
	 * Null when empty; the helpers read the first iCount entries, which must not be null.
	 */
	public veltemexHeadersStruct[] stItem = null;
}
