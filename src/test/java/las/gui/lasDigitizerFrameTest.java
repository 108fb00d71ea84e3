/*
 * Drives the LAS plot digitizer window through its steps on the event thread: loading a log image,
 * setting the depth box, defining curves, clicking points and saving a LAS file. Helpers set text
 * fields, call focus and mouse listeners directly and press buttons, and they look up the frame's
 * fields by name with utilTest.field. The image drawn by logImage has a track box from (50,50) to
 * (250,750), so depths 1000 to 1010 span 700 pixels. Every test disposes all frames afterwards.
 */
package las.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static util.utilTest.button;
import static util.utilTest.field;
import static util.utilTest.find;
import static util.utilTest.onEDT;
import static util.utilTest.window;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Test;

import cmn.cmnStruct;
import gui.guiSearch;
import las3.las3Struct;
import plot.plotDigitizerFrame;
import plot.plotDigitizerListStruct;
import util.utilTest;

public class lasDigitizerFrameTest {

	private lasDigitizerFrame frame;
	private plotDigitizerFrame plot;

	@After
	public void closeWindows() throws Exception {
		// Disposing every open frame, including the image and tool windows, stops one test's
		// windows from being found by the next test.
		onEDT(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
	}

	private lasDigitizerFrame open() throws Exception {
		cmnStruct st = new cmnStruct();
		// The frame gets its data folder as the URL string of the test resource folder /data.
		st.sPath = getClass().getResource("/data").toString();
		onEDT(() -> frame = new lasDigitizerFrame(new lasDigitizerFrameObservable(), st));
		return frame;
	}

	// types into a field and leaves it, as a person does
	private void type(String sField, String sText) throws Exception {
		JTextField txt = field(frame, sField);
		enter(txt, sText);
	}

	private void enter(JTextField txt, String sText) throws Exception {
		onEDT(() -> {
			txt.setText(sText);
			// setText alone fires no focus event, so each focus listener is called with a
			// synthetic FOCUS_LOST. This runs the checks that happen when a person leaves the
			// field.
			for (FocusListener l : txt.getFocusListeners()) l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
		});
	}

	private void click(String sButton) throws Exception {
		AbstractButton button = field(frame, sButton);
		onEDT(button::doClick);
	}

	private void click(AbstractButton button) throws Exception {
		onEDT(button::doClick);
	}

	private static void click(Canvas canvas, int iX, int iY) throws Exception {
		onEDT(() -> {
			// Mouse listeners are called directly with a one-click event at (iX, iY), so no real
			// pointer or screen position is needed.
			for (MouseListener l : canvas.getMouseListeners())
				l.mouseClicked(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, iX, iY, 1, false));
		});
	}

	private String[][] curves() throws Exception {
		lasTable table = field(frame, "pTable");
		// One row of strings per curve in the frame's curve table.
		return table.getStringData();
	}

	private static File logImage() throws Exception {
		// A white 300 by 800 image with a black track box from (50,50) to (250,750), and a black
		// vertical line at x=280 that loadImage checks.
		BufferedImage image = new BufferedImage(300, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 300, 800);
		g.setColor(Color.black);
		g.drawRect(50, 50, 200, 700);
		g.drawLine(280, 0, 280, 799);
		g.dispose();
		File file = File.createTempFile("log", ".png");
		ImageIO.write(image, "png", file);
		return file;
	}

	// Step 1: the image chosen in the file chooser opens in the image window
	private Canvas loadImage() throws Exception {
		File image = logImage();
		// The image button opens a search window holding a file chooser; approving the chosen file
		// opens the image window.
		click("btnImage");
		guiSearch search = window(guiSearch.class);
		onEDT(() -> {
			JFileChooser chooser = find(search.getContentPane(), JFileChooser.class);
			chooser.setSelectedFile(image);
			chooser.approveSelection();
		});
		plot = window(plotDigitizerFrame.class);
		// A black pixel on the line at x=280 shows that the image window holds the drawn image.
		assertEquals(Color.black.getRGB(), plot.getImage().getRGB(280, 300));
		return find(plot.getContentPane(), Canvas.class);
	}

	// Step 4: a click on the image, then Add
	private void addPoint(Canvas canvas, int iX, int iY) throws Exception {
		click(canvas, iX, iY);
		click("btnAddXY");
	}

	// Step 2 by typed depths and the four corners of track 1
	private void captureArea() throws Exception {
		type("txtStart", "1000");
		type("txtEnd", "1010");
		JTextField[][] txtAxis = field(frame, "txtAxis");
		// Row 0 is the start depth and row 1 the end depth; each row is left x, left y, right x,
		// right y, the corners of the box in logImage.
		String[][] corners = { { "50", "50", "250", "50" }, { "50", "750", "250", "750" } };
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 4; j++) enter(txtAxis[i][j], corners[i][j]);
	}

	/**
	 * Types the mnemonic, description and left and right scale values, then adds the curve; the
	 * sleep keeps the next curve's key distinct.
	 */
	private void addCurve(String sMnem, String sDesc, String sLeft, String sRight) throws Exception {
		type("txtMnem", sMnem);
		type("txtDesc", sDesc);
		type("txtLeft", sLeft);
		type("txtRight", sRight);
		click("btnAdd");
		Thread.sleep(1100);	// a curve's key is named by the second
	}

	@Test
	public void stepsOneToSixWriteALASFile() throws Exception {
		File saveAs = File.createTempFile("digitized", ".las");
		// The default-package digitize class is started by reflection, as from the command line,
		// and its SELECT window offers the digitizer.
		Class.forName("digitize").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		JFrame select = window(JFrame.class, "SELECT");
		click(button(select.getContentPane(), "LAS Plot Digitizer"));
		frame = window(lasDigitizerFrame.class);
		Canvas canvas = loadImage();

		// Step 2: depths typed, corners clicked on the image
		type("txtStart", "1000");
		type("txtEnd", "1010");
		click(canvas, 50, 50);
		AbstractButton[][] rbAxis = field(frame, "rbAxis");
		click(rbAxis[1][1]);
		click(canvas, 250, 750);
		JTextField[][] txtAxis = field(frame, "txtAxis");
		assertEquals("50", txtAxis[1][0].getText());	// end depth, left axis: filled in
		// 700.0 equals the 750 - 50 pixel distance between the two clicked corners.
		assertEquals("700.0", ((JTextField) field(frame, "txt_d")).getText());

		// Step 3 and 4: one curve, three points
		type("txtUnit", "API");
		addCurve("GR", "Gamma Ray", "0", "150");
		AbstractButton[] rbCurves = field(frame, "rbCurves");
		click(rbCurves[0]);
		// The box maps x 50..250 to 0..150 and y 50..750 to 1000..1010, so these points give GR
		// 37.5 at 1000, 75 at 1005 and 112.5 at 1010.
		addPoint(canvas, 100, 50);
		addPoint(canvas, 150, 400);
		addPoint(canvas, 200, 750);
		// the image window draws track 1's box and the curve's points in their colours
		BufferedImage shown = plot.getImage();
		assertEquals(new Color(0, 200, 200).getRGB(), shown.getRGB(50, 400));
		// Pixel (50,400) lies on the box's left edge, and (149,399) lies beside the point clicked
		// at (150,400).
		assertEquals(new Color(255, 0, 0).getRGB(), shown.getRGB(149, 399));

		// Step 5 and 6
		click("btnNormalize");
		// The temp file is deleted so that its existence afterwards proves the save wrote it.
		saveAs.delete();
		// A watcher given null cancels the dialog; given a file, as in the next block, it answers
		// with that file.
		try (utilTest.dialogWatcher dialogs = new utilTest.dialogWatcher(null)) {
			click("btnTransfer");	// the save dialog is cancelled: nothing written, still open
		}
		assertFalse(saveAs.exists());
		assertTrue(frame.isDisplayable());
		try (utilTest.dialogWatcher dialogs = new utilTest.dialogWatcher(saveAs)) {
			click("btnTransfer");
		}
		assertFalse(frame.isDisplayable());
		List<String> lines = Files.readAllLines(saveAs.toPath());
		assertTrue(lines.contains(" STEP.F  0.5 : STEP"));
		assertTrue(lines.contains(" GR.API  : Gamma Ray"));
		int a = lines.indexOf("~A");
		// After normalizing at step 0.5 each row is 0.5 feet deeper. Row a+6 is 1002.5, halfway
		// between the points at 1000 and 1005, so its value 56.25 lies halfway between 37.5 and
		// 75.
		assertEquals(" 1000.0 37.5", lines.get(a + 1));
		assertEquals(" 1002.5 56.25", lines.get(a + 6));
		assertEquals(" 1005.0 75.0", lines.get(a + 11));
		assertEquals(" 1007.5 93.75", lines.get(a + 16));
		// Rows a+1 to a+21 hold the 21 depths from 1000.0 to 1010.0.
		assertEquals(a + 22, lines.size());
	}

	@Test
	public void appletExampleHostsTheStartPanel() throws Exception {
		File classes = Files.createTempDirectory("example").toFile();
		// JavaCompiler.run returns 0 on success; the example is compiled against the built classes
		// into a temp folder.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
			"-cp", "target/classes", "-d", classes.getPath(), "examples/digitizeAppletHost.java"));
		// The loader's parent is the test class loader, so the compiled example links to the same
		// application classes the test inspects.
		URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader());
		loader.loadClass("digitizeAppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[] { "7" });
		JFrame host = window(JFrame.class, "digitize applet");
		lasStartAppPanel panel = find(host.getContentPane(), lasStartAppPanel.class);
		click(button(panel, "LAS Plot Digitizer"));
		window(lasDigitizerFrame.class);
	}

	@Test
	public void typedValuesAreCheckedWhenTheFieldIsLeft() throws Exception {
		open();
		try (utilTest.dialogWatcher dialogs = new utilTest.dialogWatcher(null)) {
			type("txtStart", "1000");
			type("txtStart", "abc");
			type("txtStart", "xE12");	// letters before an exponent are not a number
			Thread.sleep(500);
			// Only "abc" and "xE12" raise a message; the valid 1000 raises none.
			assertEquals(2, dialogs.messages.size());
			assertEquals("Starting Depth Value is a Numeric Field", dialogs.messages.get(1));
		}
		// The rejected entries leave the start depth at the last valid value.
		assertEquals(1000.0, frame.getStartDepth(), 0.0);
		JTextField[][] txtAxis = field(frame, "txtAxis");
		enter(txtAxis[0][2], "260");
		enter(txtAxis[0][3], "55");
		plotDigitizerListStruct stBoxes = field(frame, "stBoxes");
		// Row 0, columns 2 and 3 are the right corner at the start depth, stored as the second
		// point of the first box.
		assertArrayEquals(new int[] { 260, 55 }, stBoxes.stItem[0].iBox[1]);
	}

	@Test
	public void curvesAreAddedModifiedAndRemovedWithTheirPoints() throws Exception {
		open();
		Canvas canvas = loadImage();
		captureArea();
		addCurve("GR", "Gamma Ray", "0", "150");
		addCurve("NPHI", "Neutron", "45", "-15");
		lasTable table = field(frame, "pTable");
		assertEquals(2, table.getRowCount());

		// modify the first row
		JTable jTable = find(table.getScrollPane(), JTable.class);
		// Selecting a row and then pressing Modify loads that curve into the entry fields; Add
		// then saves over it rather than appending.
		onEDT(() -> jTable.setRowSelectionInterval(0, 0));
		click("btnModify");
		assertEquals("GR", ((JTextField) field(frame, "txtMnem")).getText());
		type("txtDesc", "Gamma Ray Log");
		click("btnAdd");
		assertEquals("Gamma Ray Log", curves()[0][2]);
		assertEquals(2, curves().length);

		// Modify with no row selected leaves add mode; the next curve is added with its own key
		onEDT(jTable::clearSelection);
		click("btnModify");
		addCurve("RHOB", "Bulk Density", "1.95", "2.95");
		assertEquals(3, curves().length);
		assertFalse(curves()[2][7].equals(curves()[0][7]));

		// a point on NPHI stays with it when GR is removed
		AbstractButton[] rbCurves = field(frame, "rbCurves");
		// rbCurves[1] is NPHI, the second curve, so the point at (150,400) belongs to it.
		click(rbCurves[1]);
		addPoint(canvas, 150, 400);
		onEDT(() -> jTable.setRowSelectionInterval(0, 0));
		click("btnRemove");
		// Removing row 0 shifts NPHI into the first row and the first radio button, and its one
		// point moves with it.
		assertEquals("NPHI", curves()[0][1]);
		assertEquals("NPHI", rbCurves[0].getText());
		click(rbCurves[0]);
		lasDigitizedListTable points = field(frame, "pDigitTable");
		assertEquals(1, points.getTotalRows());

		// clear the entry, then remove all
		type("txtMnem", "CALI");
		click("btnClear");
		assertEquals("", ((JTextField) field(frame, "txtMnem")).getText());
		click("btnRemoveAll");
		assertEquals(0, table.getRowCount());

		// normalize, add a curve, normalize again, add one more and close
		addCurve("CALI", "Caliper", "6", "16");
		// Normalizing between additions checks that curves can still be added after a normalize.
		click("btnNormalize");
		addCurve("PE", "Photoelectric", "0", "10");
		click("btnNormalize");
		addCurve("SP", "Spontaneous Potential", "-100", "0");
		click("mExit");
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void curveListHoldsFifteenCurves() throws Exception {
		open();
		// Sixteen adds is one more than the list holds, so the list stops at 15 and Add is
		// disabled.
		for (int i = 1; i <= 16; i++) {
			type("txtMnem", "C" + i);
			type("txtDesc", "Curve " + i);
			click("btnAdd");
		}
		assertEquals(15, curves().length);
		assertFalse(((AbstractButton) field(frame, "btnAdd")).isEnabled());
	}

	@Test
	public void selectedPointIsRemoved() throws Exception {
		open();
		Canvas canvas = loadImage();
		captureArea();
		addCurve("GR", "Gamma Ray", "0", "150");
		AbstractButton[] rbCurves = field(frame, "rbCurves");
		click(rbCurves[0]);
		addPoint(canvas, 100, 50);
		Thread.sleep(1100);	// a point's key is named by the second
		addPoint(canvas, 200, 750);
		lasDigitizedListTable points = field(frame, "pDigitTable");
		assertEquals(2, points.getTotalRows());
		JTable jTable = find(points.getScrollPane(), JTable.class);
		// Row 1 is the point clicked at y=750, depth 1010; removing it leaves the one at depth
		// 1000.
		onEDT(() -> jTable.setRowSelectionInterval(1, 1));
		click("btnRemoveXY");
		assertEquals(1, points.getTotalRows());
		assertEquals(1000.0, (Double) jTable.getValueAt(0, 0), 0.0);

		// after a corner is chosen no curve is selected: the point buttons change nothing
		AbstractButton[][] rbAxis = field(frame, "rbAxis");
		click(rbAxis[0][0]);
		click("btnAddXY");
		click("btnRemoveAllXY");
		assertEquals(1, points.getTotalRows());
	}

	@Test
	public void standardToolFillsStepThree() throws Exception {
		open();
		// The standard-tool button opens the tool list. Selecting its first row, Gamma Ray, fills
		// the Step 3 fields, picks track 1 and the first grid, and closes the list.
		click("btnKGS");
		lasLogToolsFrame tools = window(lasLogToolsFrame.class);
		JTable jTable = find(tools.getContentPane(), JTable.class);
		onEDT(() -> jTable.setRowSelectionInterval(0, 0));
		assertEquals("Gamma Ray", jTable.getValueAt(0, 1));
		click(button(tools.getContentPane(), "Select"));
		assertEquals("GR", ((JTextField) field(frame, "txtMnem")).getText());
		assertEquals("Gamma Ray", ((JTextField) field(frame, "txtDesc")).getText());
		assertEquals("API", ((JTextField) field(frame, "txtUnit")).getText());
		assertEquals("0.0", ((JTextField) field(frame, "txtLeft")).getText());
		assertEquals("150.0", ((JTextField) field(frame, "txtRight")).getText());
		assertTrue(((AbstractButton[]) field(frame, "rbTrack"))[0].isSelected());
		assertTrue(((AbstractButton[]) field(frame, "rbGrid"))[0].isSelected());
		assertFalse(tools.isDisplayable());
	}

	@Test
	public void curvesOfALASFileAreMappedToTheStandardTools() throws Exception {
		las3Struct las = new las3Struct();
		las.iCurveRows = 5;
		// DEPT is the depth column and is not listed. GR, NPHI and ILD match standard tools and
		// take their names, units, scales and tracks, while XYZ keeps its own.
		las.sCurves = new String[][] { { "DEPT", "F", "", "Depth", "", "" }, { "GR", "GAPI", "", "Gamma", "", "" },
		                               { "NPHI", "V/V", "", "Neutron", "", "" }, { "ILD", "OHMM", "", "Deep", "", "" },
		                               { "XYZ", "UNK", "", "No tool", "", "" } };
		las.iRows = 3;
		las.iColumns = 5;
		las.sData = new String[][] { { "1000.0", "45", "0.2", "12", "7" }, { "1000.5", "-999.25", "0.25", "15", "-999.25" },
		                             { "1001.0", "60", "0.3", "9", "5" } };
		open();
		onEDT(() -> frame.setData(las));
		// Only the first seven columns are compared. XYZ's scale of 5 to 7 is the smallest and
		// largest of its values 7 and 5, skipping -999.25.
		assertArrayEquals(new String[][] {
			{ "1", "GR", "Gamma Ray", "API", "0.0", "150.0", "Linear" },
			{ "2", "NPHI", "Neutron Porosity", "PU", "45.0", "-15.0", "Linear" },
			{ "2", "ILD", "Deep Induction Resistivity", "OHM-M", "0.2", "2000.0", "Log" },
			{ "2", "XYZ", "No tool", "UNK", "5.0", "7.0", "Linear" } },	// its own range, nulls left out
			Arrays.stream(curves()).map(r -> Arrays.copyOf(r, 7)).toArray(String[][]::new));
		AbstractButton[] rbSample = field(frame, "rbSample");
		// Depths 1000.0, 1000.5 and 1001.0 give a 0.5 step, so the second sample option is chosen
		// and the first is disabled.
		assertTrue(rbSample[1].isSelected());
		assertFalse(rbSample[0].isEnabled());
		assertEquals(0.5, frame.getStepDepth(), 0.0);
	}
}
