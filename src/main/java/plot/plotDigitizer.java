/*
 * Shows a loaded image on an AWT canvas and draws digitized markers over it, tracking the mouse
 * and creating a new current point on each click. The constructor loads the image through
 * utilImageIO and hands it to an ImagePanel that draws it. paint runs draw, which paints the image
 * first, then box outlines, the reference list, the test list and last the current point, so later
 * layers cover earlier ones. Setters replace overlay data and request a repaint; a click also
 * passes a message to the shared Observable's notifyObservers.
 */
package plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Observable;

import util.utilImageIO;

class plotDigitizer extends Canvas implements MouseListener, MouseMotionListener
{
private Observable notifier = null;

private utilImageIO pImg = null;
private BufferedImage image = null;
private java.awt.Image img = null;

/**
 * iX, iY, iWidth and iHeight hold the loaded image size; with no file the reported plot size stays
 * at the 400 by 400 defaults.
 */
private int iX = 0;
private int iY = 0;
private int iWidth = 400;
private int iHeight = 400;
/**
 * Last mouse position in canvas pixels, updated on every move and click and by setData.
 */
private int iXp = 0;
private int iYp = 0;

private plotDigitizerListStruct stList = null;
private plotDigitizerStruct stData = null;
private plotDigitizerListStruct stBoxes = null;
private plotDigitizerListStruct stTest = null;
int iCount = 0;
ImagePanel ip = new ImagePanel();

public plotDigitizer(Observable notifier, String sFile)
{
this.notifier = notifier;
stData = new plotDigitizerStruct();
if(sFile != null)
    {
    pImg = new utilImageIO(sFile);
    if(pImg != null)
        {
        iX = pImg.width();
        iY = pImg.height();
        iWidth = iX;
        iHeight = iY;
        System.out.println("A " + iX + " " + iY + " " + iWidth + " " + iHeight);
        image = pImg.getImage();
        img = toImage(image);
        ip.setImage(img);
        }
    }
addMouseListener(this);
addMouseMotionListener(this);
}

/**
 * Drops the image and list references and calls delete on the test list and current point, which
 * nulls their key and color.
 */
public void close()
{
pImg = null;
image = null;
img = null;
stList = null;
stBoxes = null;
if(stBoxes != null) { stBoxes.delete(); } stBoxes = null;
if(stTest != null) { stTest.delete(); } stTest = null;
if(stData != null) { stData.delete(); } stData = null;
}

public int getPlotWidth()
{
return(iWidth);
}

public int getPlotHeight()
{
return(iHeight);
}

/**
 * Renders at the canvas's current component size, not the image size, onto a white RGB image by
 * calling paint. A canvas with zero width or height makes the BufferedImage constructor throw
 * IllegalArgumentException.
 */
public BufferedImage getImage()
{
int iWidth = getWidth();
int iHeight = getHeight();

BufferedImage bimg = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
Graphics2D g = bimg.createGraphics();
g.setColor(Color.white);
g.fillRect(0, 0, iWidth, iHeight);
paint(g);
g.dispose();
return(bimg);
}

/**
 * Overrides Component.getX and getY, so callers get the last mouse position rather than the canvas
 * location.
 */
public int getX()
{
return(iXp);
}

public int getY()
{
return(iYp);
}

public plotDigitizerStruct getData()
{
return(stData);
}

/**
 * Keeps the caller's list itself, not a copy, so later changes to it show on the next repaint.
 */
public void setList(plotDigitizerListStruct st)
{
stList = st;
repaint(1);
}

/**
 * A null argument keeps the current point. Otherwise the old point is deleted and the given struct
 * is adopted as is, with the mouse position set to its pixel coordinates.
 */
public void setData(plotDigitizerStruct st)
{
if(st != null)
    {
    stData.delete(); stData = null;
    stData = st;
    iXp = stData.iX;
    iYp = stData.iY;
    }
repaint(1);
}

/**
 * Deletes the previous list and stores a copy made by plotDigitizerUtility.copyList, as setTest
 * also does.
 */
public void setBoxes(plotDigitizerListStruct st)
{
if(stBoxes != null) { stBoxes.delete(); } stBoxes = null;
stBoxes = plotDigitizerUtility.copyList(st);
repaint(1);
}

public void setTest(plotDigitizerListStruct st)
{
if(stTest != null) { stTest.delete(); } stTest = null;
stTest = plotDigitizerUtility.copyList(st);
repaint(1);
}

public void mouseMoved(MouseEvent e)
{
iXp = e.getX();
iYp = e.getY();
}

public void mouseEntered(MouseEvent e)
{
}

public void mouseExited(MouseEvent e)
{
}
	
public void mousePressed(MouseEvent e)
{
}
	
public void mouseDragged(MouseEvent e)
{
}

public void mouseReleased(MouseEvent e)
{
}

/**
 * Replaces the current point with a new one at the click position, colored (200,0,200). The old
 * struct is deleted first, so anyone still holding it from getData sees its key and color set to
 * null.
 */
public void mouseClicked(MouseEvent e)
{
iXp = e.getX();
iYp = e.getY();
if(stData != null) { stData.delete(); }
stData = null;
stData = new plotDigitizerStruct();
stData.iX = iXp;
stData.iY = iYp;
stData.iColor[0] = 200;
stData.iColor[1] = 0;
stData.iColor[2] = 200; 
if(notifier != null) notifier.notifyObservers(new String("Digitizer Mouse Clicked"));
repaint(1);
}

public static Image toImage(BufferedImage bufferedImage) 
{
return Toolkit.getDefaultToolkit().createImage(bufferedImage.getSource());
}

/**
 * Fills a 3x3 square whose bottom-right pixel is the point; for example, X=10 covers columns 8 to
 * 10. A null struct draws nothing, and color values outside 0 to 255 make Color throw.
 */
public void drawDigitizedPoint(Graphics g, plotDigitizerStruct st)
{
int iColor0 = 0;
int iColor1 = 0;
int iColor2 = 0;
int X = 0;
int Y = 0;

if(st != null)
    {
    iColor0 = st.iColor[0];
    iColor1 = st.iColor[1];
    iColor2 = st.iColor[2];
    X = st.iX;
    Y = st.iY;
    Color c = new Color(iColor0,iColor1,iColor2);
    g.setColor(c);
    g.fillRect(X-2,Y-2, 3, 3);
    }
}

public void drawDigitizedPoints(Graphics g)
{
if(stList != null && stList.iCount > 0 )
    {
    for(int i = 0 ; i < stList.iCount ; i++)
        {
        drawDigitizedPoint(g,stList.stItem[i]);
        }
    }
}

public void drawDigitizedTest(Graphics g)
{
if(stTest != null && stTest.iCount > 0)
    {
    for(int i = 0 ; i < stTest.iCount ; i++)
        {
        drawDigitizedPoint(g,stTest.stItem[i]);
        }
    }
}

/**
 * Draws each item as an axis-aligned rectangle with top-left corner (X, Y1). For example, X=10,
 * Y=50, X1=30, Y1=20 gives a 20 by 30 rectangle at (10,20). Items with zero width or height are
 * skipped.
 */
public void drawDigitizedBoxes(Graphics g)
{
int iColor0 = 0;
int iColor1 = 0;
int iColor2 = 0;

int X = 0;
int Y = 0;

int X1 = 0;
int Y1 = 0;

int W = 0;
int H = 0;

if(stBoxes != null && stBoxes.iCount > 0)
    {
    for(int i = 0 ; i < stBoxes.iCount ; i++)
        {
        iColor0 = stBoxes.stItem[i].iColor[0];
        iColor1 = stBoxes.stItem[i].iColor[1];
        iColor2 = stBoxes.stItem[i].iColor[2];
        
        X = stBoxes.stItem[i].iX;
        Y = stBoxes.stItem[i].iY;

        X1 = stBoxes.stItem[i].iX1;
        Y1 = stBoxes.stItem[i].iY1;

        W = Math.abs(X1 - X);
        H = Math.abs(Y1 - Y);

        if(W > 0 && H > 0)
            {
            Color c = new Color(iColor0,iColor1,iColor2);
            g.setColor(c);
            g.drawRect(X,Y1,W,H);
            }
        }
    }
}

/**
 * Treats iBox rows 0 to 3 as corners and draws the edges 0-1, 1-3, 3-2 and 2-0. Each item needs
 * iBox with at least four rows of two values. An item is skipped when edge 0-1, 0-2, 2-3 or 1-3
 * truncates to zero pixels.
 */
public void drawBoxes(Graphics g)
{
int iColor0 = 0;
int iColor1 = 0;
int iColor2 = 0;

int X = 0;
int Y = 0;

int X1 = 0;
int Y1 = 0;

int X2 = 0;
int Y2 = 0;
int X3 = 0;
int Y3 = 0;

int W = 0;
int W1 = 0;
int W2 = 0;
int H = 0;
int L = 0;

if(stBoxes != null && stBoxes.iCount > 0)
    {
    for(int i = 0 ; i < stBoxes.iCount ; i++)
        {
        iColor0 = stBoxes.stItem[i].iColor[0];
        iColor1 = stBoxes.stItem[i].iColor[1];
        iColor2 = stBoxes.stItem[i].iColor[2];
        
        X = stBoxes.stItem[i].iBox[0][0];
        Y = stBoxes.stItem[i].iBox[0][1];

        X1 = stBoxes.stItem[i].iBox[1][0];
        Y1 = stBoxes.stItem[i].iBox[1][1];
        W1 = (int)Math.sqrt(((X1-X)*(X1-X))+((Y1-Y)*(Y1-Y)));

        X2 = stBoxes.stItem[i].iBox[2][0];
        Y2 = stBoxes.stItem[i].iBox[2][1];

        X3 = stBoxes.stItem[i].iBox[3][0];
        Y3 = stBoxes.stItem[i].iBox[3][1];
        W2 = (int)Math.sqrt(((X3-X2)*(X3-X2))+((Y3-Y2)*(Y3-Y2)));

        H = (int)Math.sqrt(((X2-X)*(X2-X))+((Y2-Y)*(Y2-Y)));

        L = (int)Math.sqrt(((X3-X1)*(X3-X1))+((Y3-Y1)*(Y3-Y1)));

        W = W1;

        if(W > 0 && H > 0 && W2 > 0 && L > 0)
            {
            Color c = new Color(iColor0,iColor1,iColor2);
            g.setColor(c);
            g.drawLine(X2,Y2,X3,Y3);
            g.drawLine(X3,Y3,X1,Y1);

            g.drawLine(X2,Y2,X,Y);
            g.drawLine(X,Y,X1,Y1);
            }
        }
    }
}

public void drawPlot(Graphics g)
{
g.drawImage(img, 0, 0, null);
}

public void draw(Graphics g)
{
ip.paintComponent(g);
drawBoxes(g);
drawDigitizedPoints(g);
drawDigitizedTest(g);
drawDigitizedPoint(g,stData);
}

public void paint(Graphics g)
{
draw(g);
}
}
