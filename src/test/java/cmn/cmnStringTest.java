/*
 * Checks that cmnString.convertDate returns a date with its format, keeping a trailing time and
 * turning spaces into slashes.
 */
package cmn;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class cmnStringTest {

	@Test
	public void dateFollowedByATimeKeepsTheTime() {
		assertArrayEquals(new String[] { "12/25/2001 13:45:00", "DD/MM/YYYY hh:mm:ss" }, cmnString.convertDate("12/25/2001 13:45:00"));
		assertArrayEquals(new String[] { "25/12/2001", "DD/MM/YYYY" }, cmnString.convertDate("25 12 2001"));
	}
}
