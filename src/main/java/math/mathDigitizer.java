/*
 * Converts digitizer pixel positions into depth and data values by linear interpolation between
 * reference points, rounding to three decimals. getData can also interpolate in log10 space.
 */
package math;

import java.math.BigDecimal;

/**
* The class calculates depth and data values from data quality digitizer points and defined reference points.
* <p>
* Returns depth value, given y pixel value.
* Returns formation data values, given Depth and x pixel values.
*/

public class mathDigitizer
{

/**
 * Projects point 5 onto the line from point 3 to point 1, then interpolates from d2 at point 3 to
 * d1 at point 1. For example, points 1=(0,0), 3=(0,100) and 5=(0,25) with d1=1000 and d2=1100 give
 * 1100-25*100/100=1075. Points 1 and 3 must differ, or L12 is zero and the result is NaN.
 */
public static double getDepth(double d1, double d2, int x1, int y1, int x2, int y2,
        int x3, int y3, int x4, int y4, int x5, int y5)
   {
   double L12 = 0.0d;
   double L13xL12 = 0.0d;
   double L13yL12 = 0.0d;
   double dDepth = 0.0d;
      L12 = Math.sqrt( ((x1-x3)*(x1-x3)) + ((y1-y3)*(y1-y3)) );
      L13xL12 = (x1 - x3) / L12;
      L13yL12 = (y1 - y3) / L12;
      double perp = Math.abs( ((x5-x3) * L13xL12 ) + ( (y5-y3) * L13yL12));
     dDepth = (d2 - perp*(d2-d1) / L12);

   dDepth = Math.round(1000.0d * dDepth) / 1000.0d;
   return(dDepth);
   }
   

   
public static double getData(String sGrid, double d1, double d2, double d3,
                             int x1, int y1, int x2, int y2,
                             int x3, int y3, int x4, int y4,
                             int x5, int y5)
   {
   double dData = 0.0d;
   
   double dLx = 0.0d;
   double dLy = 0.0d;
   double L = 0.0d;
   double DeltaX = 0.0d;
   double Depth = 0.0d;
   double Perpendicular = 0.0d;
   
   L = Math.sqrt( ((x1-x3)*(x1-x3)) + ((y1-y3)*(y1-y3)) );
   dLx = (x1 - x3) / L;
   dLy = (y1 - y3) / L;
   Depth = Math.sqrt( ((x4-x3)*(x4-x3)) + ((y4-y3)*(y4-y3)) );
   Perpendicular = Math.abs(((x5-x3) * dLy ) - ( (y5-y3) * dLx));
   if(sGrid.equals("Log"))
      {
      d1 = Math.log(d1) / Math.log(10.0d);
      d2 = Math.log(d2) / Math.log(10.0d);
      if(d3 > 0.0d)
          {
          d3 = Math.log(d3) / Math.log(10.0d);
          }
      }
  DeltaX = (d2 - d1);
  dData = d3 + d1 + ((Perpendicular*DeltaX) / Depth);
   
   if(sGrid.equals("Log"))
      {
      dData = Math.pow(10,dData);
      }
   dData = Math.round(1000.0d * dData) / 1000.0d;
       return(dData);
   }

/**
 * Returns d2 + y*d1 computed from the decimal strings of the inputs, so y=3, d1=0.1, d2=1000 gives
 * exactly 1000.3 before the final conversion. A NaN or infinite input makes BigDecimal throw
 * NumberFormatException.
 */
public static double Depth(int y, double d1, double d2)
   {
   double dRet = 0.d;

   BigDecimal bdy = new BigDecimal(y + "");
   BigDecimal bdd1 = new BigDecimal(d1 + "");
   BigDecimal bdd2 = new BigDecimal(d2 + "");
   BigDecimal bdData = null;

       bdData = bdd2.add( bdy.multiply(bdd1));
       dRet = bdData.doubleValue();
       return(dRet);
   }
}
