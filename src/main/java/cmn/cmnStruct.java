package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

/**
 * Settings shared by the start and the windows: how the program runs, its icons, and where its
 * images and data folders are on the class path.
 */
public class cmnStruct {

  public boolean bStandalone = false;
  public URL urlDirCodeBase = null;
  public AppletContext appletContext = null;
  public Image pIcon = null;
  public Image pIcon2 = null;
  public String sImagePath = "";
  public String sPath = "";
  public ClassLoader cl = null;
}
