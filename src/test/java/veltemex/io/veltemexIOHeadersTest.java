/*
 * Tests veltemexIOHeaders saving, reading, changing and deleting well headers in two places:
 * folders on the PC under a temporary user.home, and a server process started once for the class
 * on the proxy port. The well fixture builds one fully filled header, and assertSameWell checks
 * that every field survives the round trip. Dialogs that the code under test opens are answered by
 * utilTest.dialogWatcher, so calls that show one return instead of blocking. The text of those
 * dialogs is kept and asserted. The last test checks that reads which fail end in ERROR or a shown
 * message.
 */
package veltemex.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kgs.kgsUserStruct;
import kgs.io.WriteUsersXMLFile;
import util.utilTest;
import veltemex.veltemexFilesListStruct;
import veltemex.veltemexHeadersListStruct;
import veltemex.veltemexHeadersStruct;

public class veltemexIOHeadersTest {

	/**
	 * One server process serves every test in the class and is destroyed in stop().
	 */
	private static Process stub;
	private static File home;

	@BeforeClass
	public static void start() throws Exception {
		// user.home must point at the fresh folder before veltemexIO is first used, so saved wells
		// land there and the path check in wellsKeptOnThePC can expect home.
		home = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", home.getPath());
		// An empty kgsUserStruct is written as users.xml, and startStub hands that file to the
		// server process it launches.
		new WriteUsersXMLFile(home.getPath(), "users.xml", new kgsUserStruct());
		stub = utilTest.startStub(new File(home, "users.xml"));
	}

	@AfterClass
	public static void stop() {
		stub.destroy();
	}

	/**
	 * Every field gets a distinct value, so two fields swapped on the way back fail the
	 * comparison. The ampersand in the operator is carried through the escaping in both
	 * directions; only the API number and name vary between calls.
	 */
	private static veltemexHeadersStruct well(String sAPI, String sName) {
		veltemexHeadersStruct st = new veltemexHeadersStruct();
		st.sAPI = sAPI;
		st.sName = sName;
		st.status = "Dry and Abandoned";
		st.sOperator = "Rock & Co";
		st.sField = "Wildcat";
		st.state = "KANSAS";
		st.iState = 20;
		st.sCounty = "Ellis";
		st.iCounty = 51;
		st.sLocation = "C NE SW";
		st.iTownship = 12;
		st.sTownship = "S";
		st.iRange = 18;
		st.sRange = "W";
		st.iSection = 7;
		st.dLatitude = 38.87;
		st.dLongitude = -99.32;
		st.dZone = 14.0;
		st.dUTMx = 470123.5;
		st.dUTMy = 4302211.25;
		st.depth = 3650.0;
		st.dGL = 1980.0;
		st.dKB = 1988.0;
		st.sComments = "Cored the Arbuckle";
		st.sUpdate = "ann";
		st.source = "Scout card";
		st.sDate = "2026-01-02";
		st.iLAS = 2;
		st.iTops = 5;
		st.iCore = 1;
		st.images = 3;
		return st;
	}

	private static void assertSameWell(veltemexHeadersStruct expected, veltemexHeadersStruct actual) {
		// Only the read comment is trimmed, so whitespace added around it by the round trip does
		// not count as a mismatch.
		String[] sExpected = { expected.sAPI, expected.sName, expected.status, expected.sOperator, expected.sField,
		                       expected.state, expected.sCounty, expected.sLocation, expected.sTownship, expected.sRange,
		                       expected.sComments, expected.sUpdate, expected.source, expected.sDate };
		String[] sActual   = { actual.sAPI, actual.sName, actual.status, actual.sOperator, actual.sField,
		                       actual.state, actual.sCounty, actual.sLocation, actual.sTownship, actual.sRange,
		                       actual.sComments.trim(), actual.sUpdate, actual.source, actual.sDate };
		assertArrayEquals(sExpected, sActual);
		// The integers are widened to double and compared with a delta of 0.0, so each number must
		// come back exactly; for example, dUTMy 4302211.25 may not lose its .25.
		assertArrayEquals(
			new double[] { expected.iState, expected.iCounty, expected.iTownship, expected.iRange, expected.iSection,
			               expected.dLatitude, expected.dLongitude, expected.dZone, expected.dUTMx, expected.dUTMy,
			               expected.depth, expected.dGL, expected.dKB, expected.iLAS, expected.iTops, expected.iCore,
			               expected.images },
			new double[] { actual.iState, actual.iCounty, actual.iTownship, actual.iRange, actual.iSection,
			               actual.dLatitude, actual.dLongitude, actual.dZone, actual.dUTMx, actual.dUTMy,
			               actual.depth, actual.dGL, actual.dKB, actual.iLAS, actual.iTops, actual.iCore,
			               actual.images }, 0.0);
	}

	@Test
	public void wellsKeptOnThePC() throws Exception {
		// After save(), read() must give the canonical path of VELTEMEX_DATA inside home, and
		// getPath() must agree with it.
		veltemexIO.save();
		assertEquals(new File(home, veltemexIO.VELTEMEX_DATA).getCanonicalPath(), veltemexIO.read());
		assertEquals(veltemexIO.read(), veltemexIO.getPath());

		veltemexHeadersStruct one = veltemexIOHeaders.save(veltemexIOHeaders.USER_PC, 0, 0, "42", well("15-051-00001", "Smith #1"));
		Thread.sleep(1100);	// a new header's folder is named by the second
		veltemexHeadersStruct two = veltemexIOHeaders.save(veltemexIOHeaders.USER_PC, 0, 0, "42", well("15-051-00002", "Jones A-2"));
		// Without the pause at the line above, both saves could fall in the same second and get
		// equal keys, failing this check.
		assertFalse(one.sKEY.equals(two.sKEY));

		veltemexHeadersListStruct all = veltemexIOHeaders.read(veltemexIOHeaders.USER_PC, "42");
		assertEquals(2, all.iCount);
		// The list keeps save order, so the second well saved is at index 1.
		assertSameWell(well("15-051-00002", "Jones A-2"), all.stItem[1]);
		assertSameWell(well("15-051-00001", "Smith #1"), veltemexIOHeaders.read_record(veltemexIOHeaders.USER_PC, "0", one.sKEY));

		// the same API number is the same well: modified in place, not added
		veltemexHeadersStruct renamed = well("15-051-00001", "Smith #1 Twin");
		assertEquals(one.sKEY, veltemexIOHeaders.save(veltemexIOHeaders.USER_PC, 1, 0, "42", renamed).sKEY);
		all = veltemexIOHeaders.read(veltemexIOHeaders.USER_PC, "42");
		assertEquals(2, all.iCount);
		// The renamed well keeps index 0 and the count stays 2, showing it replaced the first
		// entry.
		assertEquals("Smith #1 Twin", all.stItem[0].sName);

		// a header's plot goes with it
		File plot = new File(veltemexIOHeaders.getPath(one.sKEY), veltemexIOHeaders.PLOT);
		assertTrue(plot.createNewFile());
		assertTrue(veltemexIOHeaders.isPlot(one.sKEY));
		veltemexIOHeaders.deletePC(one.sKEY);
		assertFalse(veltemexIOHeaders.isPlot(one.sKEY));
		try (utilTest.dialogWatcher dialogs = new utilTest.dialogWatcher(null)) {	// its file is gone
			assertNull(veltemexIOHeaders.read_record(veltemexIOHeaders.USER_PC, "0", one.sKEY));
		}

		// Once deleteDir has run, getPath gives an empty string for that key.
		veltemexIOHeaders.deleteDir(one.sKEY);
		assertEquals("", veltemexIOHeaders.getPath(one.sKEY));
	}

	@Test
	public void wellsAndFilesKeptOnTheServer() throws Exception {
		// Each server save shows a dialog, such as "Headers Data <KID> Saved", so the whole test
		// runs inside one watcher.
		try (utilTest.dialogWatcher dialogs = new utilTest.dialogWatcher(null)) {
			veltemexHeadersStruct deep = well("15-163-00001", "Deep #1");
			// The comma and percent sign must come back unchanged after travelling in the query
			// sent to the server.
			deep.sComments = "Cored the Arbuckle, 20% porosity";
			veltemexHeadersStruct one = veltemexIOHeaders.save(veltemexIOHeaders.KGS_DB, 1, 0, "7", deep);
			veltemexHeadersStruct two = veltemexIOHeaders.save(veltemexIOHeaders.KGS_DB, 1, 0, "7", well("15-163-00002", "Deep #2"));
			assertFalse(one.sKID.equals(two.sKID));
			assertTrue(dialogs.messages.contains("Headers Data " + one.sKID + " Saved"));

			veltemexHeadersListStruct all = veltemexIOHeaders.read(veltemexIOHeaders.KGS_DB, "7");
			assertEquals(2, all.iCount);
			assertSameWell(well("15-163-00002", "Deep #2"), all.stItem[1]);
			// For the server, the KID goes in the second slot and "0" in the third; the PC read
			// above uses the reverse order with its key.
			assertSameWell(deep, veltemexIOHeaders.read_record(veltemexIOHeaders.KGS_DB, one.sKID, "0"));

			// The path with spaces and an ampersand must come back exactly as written.
			veltemexIOHeaders.write_files("7", one.sKID, 0, "LAS", "log.las", "none", "/data/Smith & Jones logs", "Main Log");
			veltemexFilesListStruct files = veltemexIOHeaders.read_file("7", one.sKID, "LAS");
			assertEquals(1, files.iCount);
			assertEquals("log.las", files.stItem[0].sFile);
			assertEquals("/data/Smith & Jones logs", files.stItem[0].sPath);
			assertEquals("Main Log", files.stItem[0].sFilename);
			// File records are matched by type, so asking for CSV where only LAS was written gives
			// a count of 0.
			assertEquals(0, veltemexIOHeaders.read_file("7", one.sKID, "CSV").iCount);

			veltemexIOHeaders.deleteDB("7", one.sKID);
			all = veltemexIOHeaders.read(veltemexIOHeaders.KGS_DB, "7");
			assertEquals(1, all.iCount);
			assertEquals(two.sKID, all.stItem[0].sKID);

			// deleting a header the user does not have shows the server's error
			dialogs.messages.clear();
			// User "8" does not own this header, so the server refuses and exactly one error
			// dialog naming the KID appears.
			veltemexIOHeaders.deleteDB("8", two.sKID);
			assertEquals(1, dialogs.messages.size());
			assertTrue(dialogs.messages.get(0).contains(two.sKID));
		}
	}

	@Test
	public void failedReadsAreReported() throws Exception {
		String sMissing = new File(home, "missing.xml").getPath();
		// Each of the three reader types is pointed at a call the server has no answer for, and
		// each must end with ERROR.
		String sUnknown = "http://data.example/ords/veltemex.no_such_pkg.getXML";
		int[] iTypes = { ReadFilesXMLFile.URL, ReadFilesXMLFile.SERVER, ReadFilesXMLFile.SERVER_ZIP };
		for (int iType : iTypes) {
			ReadFilesXMLFile files = new ReadFilesXMLFile(iType);
			files.Process(sUnknown);
			assertEquals(ReadFilesXMLFile.ERROR, files.GetErrorID());
		}
		ReadFilesXMLFile files = new ReadFilesXMLFile();
		files.Process(sMissing);
		assertEquals(ReadFilesXMLFile.ERROR, files.GetErrorID());

		// a headers file that cannot be read shows its error
		try (utilTest.dialogWatcher dialogs = new utilTest.dialogWatcher(null)) {
			veltemexIOHeaders.getData(ReadHeadersXMLFile.FILE, sMissing);
			// The watcher polls every 100 ms and pauses 300 ms per dialog, so half a second lets
			// it record the message before the count is checked.
			Thread.sleep(500);
			assertEquals(1, dialogs.messages.size());
			assertTrue(dialogs.messages.get(0).contains("missing.xml"));
		}
	}
}
