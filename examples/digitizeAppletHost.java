/*
 * EXAMPLE, not part of the program: a stand-in for an applet host. digitize is an applet, and no
 * applet host (browser plug-in or appletviewer) is served for Java 17. This does the host's part
 * and no more: an AppletStub and AppletContext that give the code base (the class path root), the
 * sKID parameter and images, a frame that holds the applet, then init() and start().
 *
 * Run after the build: java -cp target/classes examples/digitizeAppletHost.java [sKID]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class digitizeAppletHost implements AppletStub, AppletContext {

  private final Applet applet;
  private final URL codeBase;
  private final String sKID;

  private digitizeAppletHost(Applet applet, String sKID) {
    this.applet = applet;
    this.codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    this.sKID = sKID;
  }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName("digitize").getDeclaredConstructor().newInstance();
    applet.setStub(new digitizeAppletHost(applet, args.length > 0 ? args[0] : "0"));

    JFrame frame = new JFrame("digitize applet");
    frame.getContentPane().add(applet);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    applet.init();
    applet.start();
    frame.setSize(300, 300);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return "sKID".equals(name) ? sKID : null; }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
  public void showDocument(URL url) { }
  public void showDocument(URL url, String target) { }
  public void showStatus(String status) { System.out.println(status); }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
