package las3;

/**
 * Characters and section titles of LAS 2.0 and LAS 3.0 files.
 * <p>
 * CHAR follows the index constants of las3Parse (_TILDE = 0 ... _SPACE = 12). SECTIONS names the
 * data types, SECTION the kinds of section. Each VALID_SECTIONS row holds up to five accepted
 * upper-case titles (blank when unused; a LAS 3.0 title also stands without its tilde, as the
 * association of a title line names it), then its data type (from SECTIONS) and its kind (from
 * SECTION). ALTERNATE pairs each LAS 2.0 title with the LAS 3.0 title it stands for.
 */
public class las3Constants {

	public static final String[] CHAR = { "~", "#", ".", ":", ";", "{", "}", "[", "]", "|", "\t", ",", " " } ;

	public static final String[] SECTIONS = { "VERSION", "WELL", "LOG", "CORE", "INCLINOMETRY",
	                                          "DRILLING", "TOPS", "TEST", "PERFORATIONS", "OTHER" } ;

	public static final String[] SECTION = { "VERSION", "WELL", "PARAMETER", "DEFINITION", "DATA", "OTHER" } ;

	public static final String[][] ALTERNATE = { { "~PARAMETER", "~LOG_PARAMETER" },
	                                             { "~CURVE",     "~LOG_DEFINITION" },
	                                             { "~ASCII",     "~LOG_DATA" } } ;

	public static final String[][] VALID_SECTIONS = {
		{ "~V", "~VERSION", "", "", "", "VERSION", "VERSION" },
		{ "~W", "~WELL", "", "", "", "WELL", "WELL" },
		{ "~P", "~PARAMETER", "~LOG_PARAMETER", "LOG_PARAMETER", "", "LOG", "PARAMETER" },
		{ "~C", "~CURVE", "~LOG_DEFINITION", "LOG_DEFINITION", "", "LOG", "DEFINITION" },
		{ "~A", "~ASCII", "~LOG_DATA", "LOG_DATA", "", "LOG", "DATA" },
		{ "~CORE_PARAMETER", "CORE_PARAMETER", "", "", "", "CORE", "PARAMETER" },
		{ "~CORE_DEFINITION", "CORE_DEFINITION", "", "", "", "CORE", "DEFINITION" },
		{ "~CORE_DATA", "CORE_DATA", "", "", "", "CORE", "DATA" },
		{ "~INCLINOMETRY_PARAMETER", "INCLINOMETRY_PARAMETER", "", "", "", "INCLINOMETRY", "PARAMETER" },
		{ "~INCLINOMETRY_DEFINITION", "INCLINOMETRY_DEFINITION", "", "", "", "INCLINOMETRY", "DEFINITION" },
		{ "~INCLINOMETRY_DATA", "INCLINOMETRY_DATA", "", "", "", "INCLINOMETRY", "DATA" },
		{ "~DRILLING_PARAMETER", "DRILLING_PARAMETER", "", "", "", "DRILLING", "PARAMETER" },
		{ "~DRILLING_DEFINITION", "DRILLING_DEFINITION", "", "", "", "DRILLING", "DEFINITION" },
		{ "~DRILLING_DATA", "DRILLING_DATA", "", "", "", "DRILLING", "DATA" },
		{ "~TOPS_PARAMETER", "TOPS_PARAMETER", "", "", "", "TOPS", "PARAMETER" },
		{ "~TOPS_DEFINITION", "TOPS_DEFINITION", "", "", "", "TOPS", "DEFINITION" },
		{ "~TOPS_DATA", "TOPS_DATA", "", "", "", "TOPS", "DATA" },
		{ "~TEST_PARAMETER", "TEST_PARAMETER", "", "", "", "TEST", "PARAMETER" },
		{ "~TEST_DEFINITION", "TEST_DEFINITION", "", "", "", "TEST", "DEFINITION" },
		{ "~TEST_DATA", "TEST_DATA", "", "", "", "TEST", "DATA" },
		{ "~PERFORATIONS_PARAMETER", "PERFORATIONS_PARAMETER", "", "", "", "PERFORATIONS", "PARAMETER" },
		{ "~PERFORATIONS_DEFINITION", "PERFORATIONS_DEFINITION", "", "", "", "PERFORATIONS", "DEFINITION" },
		{ "~PERFORATIONS_DATA", "PERFORATIONS_DATA", "", "", "", "PERFORATIONS", "DATA" },
		{ "~O", "~OTHER", "", "", "", "OTHER", "OTHER" } } ;
}
