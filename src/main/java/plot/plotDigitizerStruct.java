/*
 * Mutable record for one digitized point or box: key, type, real and pixel coordinates of two
 * corners, an optional four-corner iBox, and an RGB color that starts black.
 */
package plot;

public class plotDigitizerStruct 
{

public String sKEY = "0";
public int iType = -1;
public double dX = 0.0;
public double dY = 0.0;
public int iX = 0;
public int iY = 0;

public double dX1 = 0.0;
public double dY1 = 0.0;
public int iX1 = 0;
public int iY1 = 0;

public static final int _BOX = 4;

public int[][] iBox = null;
public int[] iColor = null;

public plotDigitizerStruct()
{
iColor = new int[3];
iColor[0] = 0;
iColor[1] = 0;
iColor[2] = 0;
}

public void delete()
{
sKEY = null;
iColor = null;
}
}
