/*
 * Opens a window that shows a plotDigitizer canvas inside an AWT ScrollPane and forwards data and
 * queries to it. Both constructors store their arguments and call jbInit, which builds the canvas,
 * sizes the scroll content to the image and shows the frame; exceptions there are only printed.
 * Closing the window calls close, which releases the canvas and disposes the frame. After that the
 * canvas getters return -1 or null and the setters do nothing.
 */
package plot;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class plotDigitizerFrame extends JFrame implements ActionListener
{
private Observable notifier = null;

private String sFile = null;

/**
 * -1 for both X and Y selects the default placement in jbInit.
 */
private int iFrameX = -1;
private int iFrameY = -1;
private int iFrameWidth = -1;
private int iFrameHeight = -1;

private int iControlWidth = 250;
private int iScreenWidth = 0;
private int iScreenHigh = 0;

private plotDigitizer plot = null;
private JTextField txtName = new JTextField();
private Cursor normalCursor = null;
private Cursor mouseCursor = null;

public plotDigitizerFrame(Observable notifier, String sFile, int iControlWidth)
{
try   {
   this.notifier = notifier;
   this.sFile = sFile;
   this.iControlWidth = iControlWidth;
   jbInit();
   this.addWindowListener(new plotDigitizerFrame_WindowListener());
   }

catch(Exception e)
   {
   e.printStackTrace();
   }
}

/**
 * The width and height passed here are replaced in jbInit by the image size, so only the position
 * takes effect.
 */
public plotDigitizerFrame(Observable notifier, String sFile, int iControlWidth, int iFrameX, int iFrameY, int iFrameWidth, int iFrameHeight)
{
try   {
   this.notifier = notifier;
   this.sFile = sFile;
   this.iControlWidth = iControlWidth;
   this.iFrameX = iFrameX;
   this.iFrameY = iFrameY;
   this.iFrameWidth = iFrameWidth;
   this.iFrameHeight = iFrameHeight;
   jbInit();
   this.addWindowListener(new plotDigitizerFrame_WindowListener());
   }

catch(Exception e)
   {
   e.printStackTrace();
   }
}

private void jbInit() throws Exception
{
ScrollPane js = new ScrollPane();
Panel jp = new Panel();

this.setTitle("Plot Digitizer");

this.getContentPane().setLayout(new BorderLayout());

plot = new plotDigitizer(notifier,sFile);

// The image size overrides any frame size from the constructor and becomes the scroll content
// size, letting the ScrollPane scroll across the whole image.
iFrameWidth = plot.getPlotWidth();
iFrameHeight = plot.getPlotHeight();

System.out.println("-- " + iFrameWidth + " " + iFrameHeight);

jp.setLayout(new BorderLayout());
jp.setPreferredSize(new Dimension(iFrameWidth, iFrameHeight));

this.getContentPane().add(js,BorderLayout.CENTER);
js.add(jp, null);
jp.add(plot,BorderLayout.CENTER);

Toolkit tk = Toolkit.getDefaultToolkit(); 
Dimension d = tk.getScreenSize();
iScreenWidth = d.width;
iScreenHigh = d.height-50;

// Default placement fills the screen to the right of the control area, less 50 pixels of height.
// For example, a 1920x1080 screen with iControlWidth 250 gives a 1670x1030 frame at (251,1).
// Otherwise the frame is image-sized at the given position.
if(iFrameX == -1 && iFrameY == -1)
    {
    this.setSize(iScreenWidth-iControlWidth,iScreenHigh);
    this.setLocation(iControlWidth+1,1);
    }
else
    {
    this.setSize(iFrameWidth,iFrameHeight);

    this.setLocation(iFrameX,iFrameY);
    }

this.setVisible(true);
}

public void close()
{
sFile = null;
notifier = null;
// Setting plot to null makes the forwarding methods below fall back to their defaults.
if(plot != null) { plot.close(); } plot = null;
this.dispose();
}

public class plotDigitizerFrame_WindowListener extends WindowAdapter
{
public void windowClosing(WindowEvent e)
{
close();
}
}

public void actionPerformed(ActionEvent e)
{
}

/**
 * Dereferences plot without a check, so this and getPlotHeight must be called before close.
 */
public int getPlotWidth()
{   
return(plot.getPlotWidth());
}

public int getPlotHeight()
{   
return(plot.getPlotHeight());
}

/**
 * Overrides Component.getX and getY to report the last mouse position in the canvas, or -1 after
 * close; getLocationX and getLocationY give the frame position.
 */
public int getX()
{
int iRet = -1;
if(plot != null) { iRet = plot.getX(); } 
return(iRet);
}

public int getY()
{
int iRet = -1;
if(plot != null) { iRet = plot.getY(); } 
return(iRet);
}

public plotDigitizerStruct getData()
{
plotDigitizerStruct stRet = null;
if(plot != null) { stRet = plot.getData(); } 
return(stRet);
}

public BufferedImage getImage()
{
BufferedImage pRet = null;
if(plot != null) { pRet = plot.getImage(); } 
return(pRet);
}

public int getLocationX()
{
return(this.getLocation().x);
}

public int getLocationY()
{
return(this.getLocation().y);
}

public int getFrameWidth()
{
return(this.getSize().width);
}

public int getFrameHeight()
{
return(this.getSize().height);
}

public void setList(plotDigitizerListStruct st)
{
if(plot != null) { plot.setList(st);  }
}

public void setData(plotDigitizerStruct st)
{
if(plot != null) { plot.setData(st);  }
}

public void setBoxes(plotDigitizerListStruct st)
{
if(plot != null) { plot.setBoxes(st);  }
}

public void setTest(plotDigitizerListStruct st)
{
if(plot != null) { plot.setTest(st);  }
}
}
