/*
 * Checks that buildLAS2 resamples two data sets with different depths and nulls onto one depth
 * step, in a single log section after the well section.
 */
package las;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import las3.las3ListStruct;
import las3.las3Struct;
import las3.las3Utility;

public class lasBuildFileTest {

	/**
	 * Builds a data set whose row and column counts come from the given arrays; save marks with X
	 * the curves to keep.
	 */
	private static las3Struct set(double dNull, String[][] sCurves, String[] save, String[][] sData) {
		las3Struct st = new las3Struct();
		st.dNull      = dNull;
		st.iCurveRows = sCurves.length;
		st.sCurves    = sCurves;
		st.save       = save;
		st.iRows      = sData.length;
		st.iColumns   = sData[0].length;
		st.sData      = sData;
		return st;
	}

	@Test
	public void dataSetsShareOneStepInOneLogSection() {
		las3Struct gr = set(-999.25,
			new String[][] { { "DEPT", "F", "", "Depth", "", "" }, { "GR", "API", "", "Gamma Ray", "", "" } },
			new String[] { "X", "X" },
			new String[][] { { "1000", "10" }, { "1001", "20" }, { "1002", "30" } });
		// NPHI has its own null, -9999, and RHOB is not saved
		las3Struct nphi = set(-9999.0,
			new String[][] { { "DEPT", "F", "", "Depth", "", "" }, { "NPHI", "V/V", "", "Neutron", "", "" },
			                 { "RHOB", "G/C3", "", "Density", "", "" } },
			new String[] { "X", "X", "" },
			new String[][] { { "999.5", "0.1", "2.1" }, { "1000.5", "0.2", "2.2" }, { "1001.5", "-9999", "2.3" },
			                 { "1002.5", "0.4", "2.4" } });
		las3ListStruct sets = las3Utility.add(nphi, las3Utility.add(gr, null));
		las3Struct well = new las3Struct();
		well.sType = "WELL";

		las3ListStruct out = lasBuildFile.buildLAS2(1000.0, 1002.0, 0.5, -999.25, well, new las3Struct(), sets);

		assertEquals(2, out.iCount);
		assertEquals("WELL", out.stItem[0].sType);
		las3Struct log = out.stItem[1];
		assertEquals(3, log.iCurveRows);
		assertEquals("NPHI", log.sCurves[2][0]);
		// Traced at step 0.5, GR at 1000.5 lies halfway between 10 and 20, giving 15.0. NPHI at
		// 1000.0 lies halfway between 0.1 at 999.5 and 0.2 at 1000.5, giving 0.15. NPHI rows next
		// to its -9999 null at 1001.5 come out as -999.25.
		assertArrayEquals(new String[][] {
			{ "1000.0", "10.0", "0.15" },
			{ "1000.5", "15.0", "0.2" },
			{ "1001.0", "20.0", "-999.25" },
			{ "1001.5", "25.0", "-999.25" },
			{ "1002.0", "30.0", "-999.25" } }, log.sData);  // GR's last row is the bottom depth
	}
}
