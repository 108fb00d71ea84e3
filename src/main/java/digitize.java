/*
 * Starts the program either as an applet inside a page or, through main, in its own window. main
 * marks the instance standalone, keeps an optional first argument as the fallback key, then calls
 * init and start by hand. init reads sKID, and jbInit fills a shared cmnStruct with the code base,
 * icons, class loader and the data and image locations. It then builds a lasStartAppPanel from
 * that struct, placed in the applet area or in a centred, fixed-size frame.
 */
import cmn.cmnStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import las.gui.lasStartAppPanel;

public class digitize extends Applet {


/**
 * Only main sets this, before init, and it decides between system properties and page parameters
 * and between a frame and the applet area.
 */
private boolean isStandalone = false;
private String sKID = new String("0");
private String sKID_Standalone = new String("0");
private cmnStruct stCMN = new cmnStruct();
private String sPath = new String(".");


//Get a parameter value
public String getParameter(String key, String def) {
  return isStandalone ? System.getProperty(key, def) :
    (getParameter(key) != null ? getParameter(key) : def);
}

//Construct the applet
public digitize() {
}

//Initialize the applet
public void init() {
  try { 

    // When standalone, the fallback is main's first argument, so a system property sKID overrides
    // it.
    sKID = getParameter("sKID", sKID_Standalone);
    if(sKID.equals("undefined")) sKID = new String("0");
  }
  catch(Exception e) { e.printStackTrace(); }
  try { jbInit(); }
  catch(Exception e) { e.printStackTrace(); }
}

//Component initialization
private void jbInit() throws Exception {
  
  lasStartAppPanel lStartAppPanel = null;
  
  stCMN.bStandalone = isStandalone;
  
  // The code base, applet context and getImage need a browser's applet stub, so they are used only
  // inside a page.
  if (!isStandalone) { // Called from Web Page
    stCMN.urlDirCodeBase = getCodeBase();
    stCMN.appletContext = getAppletContext();
    stCMN.pIcon = getImage(getCodeBase(), "images/kgsSm.png");
    stCMN.pIcon2 = getImage(getCodeBase(), "images/kgsSm2.png");
  }
  else {
    URL myIcon = null;
    // getResource returns null when the class path lacks the resource; the resulting
    // NullPointerException leaves jbInit and is printed by init.
    stCMN.urlDirCodeBase = getClass().getClassLoader().getResource(".");
    sPath = getClass().getClassLoader().getResource("images").toString();
    stCMN.sImagePath = new String (sPath);

    try { 
      // The icon URLs join the images URL from getResource with the URL separator '/'.
      myIcon = new URL(sPath + "/kgsSm.png");
      stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(myIcon);
      myIcon = new URL(sPath + "/kgsSm2.png");
      stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(myIcon);
    }
    catch(MalformedURLException e) { 
      e.printStackTrace(); 
      String sErrorMsg = new String("digitize(): \n" +
                                    e.getMessage() + "\n" +
                                    "Couldn't create image: " +sPath + "\\kgsSm.gif");
      JOptionPane.showMessageDialog((Component) null, sErrorMsg, "ERROR", 
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  ClassLoader cl = this.getClass().getClassLoader();

  // Both modes take the data and images locations from the class loader, which replaces the
  // standalone image path set above with the same lookup.
  sPath = cl.getResource("data").toString();
  stCMN.sPath = new String (sPath);

  sPath = cl.getResource("images").toString();
  stCMN.sImagePath = new String (sPath);

  stCMN.cl = cl;

  if (!isStandalone) {
    // Inside a page the panel gets null as its frame; when standalone it gets the new JFrame.
    lStartAppPanel = new lasStartAppPanel(null, stCMN);
    this.setLayout(new BorderLayout());
    this.add(lStartAppPanel, BorderLayout.CENTER);
  }
  else {
    JFrame lFrame = new JFrame();
    lFrame.setTitle("SELECT");

    lStartAppPanel = new lasStartAppPanel(lFrame, stCMN);
    lFrame.getContentPane().add(lStartAppPanel, null);

    lFrame.setSize(300, 300);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 300 by 300 frame; on a 1920-wide screen x is (1920-300)/2 = 810.
    lFrame.setLocation((screenSize.width-lFrame.getSize().width)/2,
               (screenSize.height-lFrame.getSize().height)/2);
    lFrame.setResizable(false);
    lFrame.setVisible(true);
  }
}
//Start the applet
public void start() {
}
//Stop the applet
public void stop() {
}
//Destroy the applet
public void destroy() {
}
//Get Applet information
public String getAppletInfo() {
  return "Digitize E-Logs";
}
//Get parameter info
public String[][] getParameterInfo() {

  String pinfo[][] = {
      {"sKID", "String", "User Primary Key"}
  };
  return pinfo;
}
//Main method
public static void main(String[] args) {
    
  digitize ldigitize = new digitize();
  // This must be set before init so that getParameter and jbInit take the standalone paths.
  ldigitize.isStandalone = true;
  ldigitize.sKID_Standalone = new String("0");

  if (args.length > 0) ldigitize.sKID_Standalone = new String(args[0]);

  ldigitize.init();
  ldigitize.start();
}
}
