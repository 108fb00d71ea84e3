package veltemex.io;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

import kgs.io.kgsIOUser;

/**
 * Locates the VELTEMEX_DATA.xml pointer file in the user home directory, which records where the
 * VelteMex data directory lives.
 */
public class veltemexIO {
	
	public static final String VELTEMEX_XML =  "VELTEMEX_DATA.xml";
	public static final String VELTEMEX_DATA = "VELTEMEX_DATA";
	public static final String TEMPORARY =    "temp";
	
	/**
	 * <br>Does the VelteMex XML File exist in the User Directory</br>
	 * @return - true : if the VelteMex XML File exists in the User Directory
	 */
	public static boolean exists() { 
		// Returns false when either the home directory or the pointer file is missing; errors are
		// shown in a dialog, not thrown.
		File  xmlDir = null;
		File  xmlFile = null;
		
		boolean bStatus = false;
		
		try {
			xmlDir = new File(kgsIOUser.getHomeDir());
		
			if (xmlDir.exists()) {
				try {
					xmlFile = new File(xmlDir, VELTEMEX_XML);
				
					if (xmlFile.exists()) bStatus = true;
				
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIO()"+ 
							      ".exists-2\n " + 
							      e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}			
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIO().exists\n " + e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
		}
		
		return bStatus;
	}
	
	
	/**
	 * <br>Creates the VelteMex Data Directory and its temporary subdirectory in the User Directory</br>
	 */
	public static void mkDir() { 
		File  xmlDir = null;
		File  dataDir = null;
		File  tempDir = null;
		
		try {
			xmlDir  = new File(kgsIOUser.getHomeDir());
		
			if (xmlDir.exists()) {
				try {
					dataDir = new File(xmlDir, VELTEMEX_DATA);
				
					if (!dataDir.exists()) {
						dataDir.mkdir();
						// The pointer file is written only when the data directory is first
						// created; later calls just make sure the temp subdirectory exists.
						write(dataDir.getCanonicalPath());
						
						tempDir = new File(dataDir, TEMPORARY);
						tempDir.mkdir();
						
					} else {
						tempDir = new File (dataDir, TEMPORARY);
						if (!tempDir.exists()) tempDir.mkdir();
					}
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIO()"+ 
							      ".mkDir-2\n " + 
							      e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}			
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIO()"+ 
					                  ".mkDir\n " + 
					                  e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
		}		
	}
	
	/**
	 * <br>Returns the full directory path of the VelteMex Data files</br>
	 * @return - the full directory path of the VelteMex Data files
	 */
	public static String getPath() {
		// Built straight from the home directory; it neither reads the pointer file nor checks
		// that the directory exists.
		return kgsIOUser.getHomeDir() + File.separator + VELTEMEX_DATA;		
	}
	
	/**
	 * Only ensures the directories exist; no header data is written here.
	 */
	public static void save() { mkDir(); }
	
	/**
	 * <br>Reads the XML VelteMex Data file</br>
	 * @return - the full directory path of the VelteMex Data files
	 */
	public static String read() {
		String      dataPath = "";
		String      homeDir = kgsIOUser.getHomeDir();
    	String      xmlPath = homeDir + File.separator + VELTEMEX_XML;
				
		// Returns "" when the pointer file is absent, so callers must allow for an empty path.
		if (exists()) { 						
			dataPath = new ReadIQSTRATXMLFile(ReadIQSTRATXMLFile.FILE).Process(xmlPath);		
		}
		return dataPath;
	}
	
	/**
	 * <br>Writes the XML VelteMex Data file</br>
	 */
	public static void write(String dataDir) {  
		// All work happens in the constructor call; the instance is not kept.
		new WriteIQSTRATXMLFile(kgsIOUser.getHomeDir(),
                                     VELTEMEX_XML,
                                     dataDir  );
	}
}
