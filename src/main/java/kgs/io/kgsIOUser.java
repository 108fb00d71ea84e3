/*
 * Static helpers that load and save the user record. It is read either from a fixed-name XML file
 * in the home directory or from a web service queried by email and password or by key. Each lookup
 * builds a path and passes it to getUser, which runs ReadUsersXMLFile with the matching source
 * type. write saves a record to the home file through WriteUsersXMLFile.
 */
package kgs.io;

import java.awt.Component;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;

import kgs.kgsUserStruct;

public class kgsIOUser
{ // Definitions:
  public static final String USER_XML = "VELTEMEX_DB.xml";

  /**
   * Returns the canonical home path, or an empty string after an error dialog if resolving it
   * fails.
   */
  public static String getHomeDir()
  { String sDir = new String("");

    try
    { File home = new File(System.getProperty("user.home"));
      sDir = new String(home.getCanonicalPath());
    }
    catch (Exception ex)
    { ex.printStackTrace();
      String msg = new String("kgsIOUser.getHomeDir()\n " + ex.toString());
      JOptionPane.showMessageDialog((Component) null,msg,"ERROR",JOptionPane.ERROR_MESSAGE);
    }

    return sDir;
  }

  /**
   * The reader creates its record up front and returns that same object, so the result here is not
   * null even when parsing fails.
   */
  public static kgsUserStruct getUser(int type, String path)
  { kgsUserStruct readRec = null;

    // Parse the XML file:
    ReadUsersXMLFile rdUser = new ReadUsersXMLFile(type);
    readRec = rdUser.Process(path);

    return readRec;
  }
  
  /**
   * Both credentials are URL-encoded as UTF-8 so characters such as & or spaces cannot split the
   * query string.
   */
  public static kgsUserStruct login(String email, String password) {
	  String path = new String("http://db.example/ords/veltemex.veltemex.veltemex_users_pkg.getXML?"				
                               + "sEmail=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&"
		                       + "sPassword=" + URLEncoder.encode(password, StandardCharsets.UTF_8));
      return getUser(ReadUsersXMLFile.URL,path);
  }
  
  public static kgsUserStruct getUserByKey(String key) {
	  String path = new String("http://db.example/ords/veltemex.veltemex.veltemex_users_pkg.getXML?"		    
                                + "sKEY=" + key);
	  return getUser(ReadUsersXMLFile.URL,path);
  }

  /**
   * True only when the home directory and the data file inside it both exist; any exception shows
   * a dialog and leaves the result false.
   */
  public static boolean exists()
  { boolean bExists = false;

    try
    { // Find the home directory:
      File home = new File(getHomeDir());
      if (home.exists())
      { // Get the VELTEMEX_DB.xml file:
    	try
        { File file = new File(home,USER_XML);
          if (file.exists()) { bExists = true; }
        }
        catch (Exception ex)
        { ex.printStackTrace();
          String msg = new String("veltemexIOUser().exists-2\n " + ex.toString());
          JOptionPane.showMessageDialog((Component) null,msg,"ERROR",JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    catch (Exception ex)
    { ex.printStackTrace();
      String msg = new String("veltemexIOUser().exists\n " + ex.toString());
      JOptionPane.showMessageDialog((Component) null,msg,"ERROR",JOptionPane.ERROR_MESSAGE);
    }

    return bExists;
  }

  public static kgsUserStruct read()
  { kgsUserStruct readRec = null;

    // Read the user XML file:
    String sDir  = getHomeDir();
    String sFile = sDir + File.separator + USER_XML;
    // Returns null, not an empty record, when the file is missing.
    if (exists()) { readRec = getUser(ReadUsersXMLFile.FILE, sFile); }

    return readRec;
  }

  public static void write(kgsUserStruct writeRec)
  { // Write the user XML file:
    String sDir = getHomeDir();

    // A record whose key is "0" is not saved; writeRec and its key must be non-null here.
    if (!writeRec.sKEY.equals("0"))
    { // Write the user XML file:
      new WriteUsersXMLFile(sDir,USER_XML,writeRec);
    }
  }
}
