/*
 * Checks how las3Parse reads section titles, splits header lines into named parts and splits data
 * lines into values.
 */
package las3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class las3ParseTest {

	@Test
	public void sectionTitlesOfLAS2AndLAS3() {
		// getSection gives the data type, the section kind and the association index. The index is
		// "0" when the title has no bracket, and an unknown title gives three empty strings.
		assertArrayEquals(new String[] { "VERSION", "VERSION", "0" }, las3Parse.getSection("~Version Information"));
		assertArrayEquals(new String[] { "LOG", "DEFINITION", "0" }, las3Parse.getSection("~Curve Information", 2.0));
		assertArrayEquals(new String[] { "LOG", "DATA", "0" }, las3Parse.getSection("~A  DEPT  GR"));
		assertArrayEquals(new String[] { "LOG", "PARAMETER", "0" }, las3Parse.getSection("~Log_Parameter"));
		assertArrayEquals(new String[] { "CORE", "DATA", "2" }, las3Parse.getSection("~Core_Data[2] | Core_Definition[2]"));
		assertArrayEquals(new String[] { "", "", "" }, las3Parse.getSection("~Unknown_Section"));
		// the association part of a LAS 3.0 title has no tilde
		String[] title = las3Parse.splitTitle("~Log_Data[2] | Log_Definition[2]");
		assertArrayEquals(new String[] { "LOG", "DEFINITION", "2" }, las3Parse.getAssociation(title[1]));
		assertArrayEquals(new String[] { "CORE", "PARAMETER", "0" }, las3Parse.getAssociation("Core_Parameter"));
		// a blank line of spaces or tabs is neither a title nor a comment
		assertFalse(las3Parse.isSectionTitle("   "));
		assertFalse(las3Parse.isCommentLine("\t\t"));
	}

	@Test
	public void headerLineGivesEveryPart() {
		// Each part comes back as its text and its part name, and the description keeps the space
		// before the format brace. Parts missing from a line, such as TIME's unit, are left out
		// rather than returned empty.
		String[][] parts = las3Parse.splitLine("DEPT.F 0.0 : Depth {F} | X", " ");
		assertArrayEquals(new String[][] { { "DEPT", "MNEM" }, { "F", "UNIT" }, { "0.0", "VALUE" },
		                                   { "Depth ", "DESCRIPTION" }, { "F", "FORMAT" }, { "X", "ASSOCIATION" } }, parts);
		// a time of day keeps its colons
		assertArrayEquals(new String[][] { { "TIME", "MNEM" }, { "13:45:00", "VALUE" }, { "Log time", "DESCRIPTION" } },
		                  las3Parse.splitLine("TIME. 13:45:00 : Log time", " "));
	}

	@Test
	public void quotedDataFieldStaysOneValue() {
		// The quotes around a field are removed and the space inside them does not split it; the
		// second call splits on commas instead.
		assertArrayEquals(new String[] { "1000.0", "Sand stone", "45.2" },
		                  las3Parse.splitDataLine("1000.0 \"Sand stone\" 45.2", " "));
		assertArrayEquals(new String[] { "1000.5", "12", "7" }, las3Parse.splitDataLine("1000.5,12,7", ","));
		// right-justified numbers start with the delimiter
		assertArrayEquals(new String[] { "1000.0", "45.2" }, las3Parse.splitDataLine("   1000.0    45.2", " "));
	}
}
