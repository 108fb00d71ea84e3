/*
 * Stores and fetches well "header" records either on the local PC or through a remote web service,
 * and reports every failure in a Swing error dialog instead of throwing. Locally, the data
 * directory named in veltemexIO's settings file holds a master headers.xml that lists all records,
 * plus one subfolder per record, named by its sKEY, holding that record's own headers.xml and
 * optional Profile plot files. Remote calls build a query URL, and ReadHeadersXMLFile,
 * ReadFilesXMLFile or ReadErrorXMLFile fetch and parse the XML reply. save ties the two together:
 * it resolves the record's key against the local list, makes sure the data area and the record
 * folder exist, writes the record and master files, and then optionally posts the record to the
 * database.
 */
package veltemex.io;

import cmn.cmnString;

import veltemex.veltemexFilesListStruct;
import veltemex.veltemexHeadersListStruct;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexHeadersUtility;

import java.awt.Component;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;

import util.DeleteFile;

public class veltemexIOHeaders {
	
	public static final String HEADERS_XML =  "headers.xml";
	public static final String KGS_DATA =     "header/";
	public static final String KGS_PRE =      "header_";
	
	public static final String PLOT =         "Profile.html";
	public static final String PLOT_PNG =     "Profile.png";	
	
	public static final String XML_FILE_TYPE =   "XML";
	public static final String CSV_FILE_TYPE =   "CSV";
	public static final String LAS_FILE_TYPE =   "LAS";
	
	/**
	 * Flag values for the iModify argument of save and write_db; YES causes the local record and
	 * master list to be rewritten.
	 */
	public static final int NO =                  0;
	public static final int YES =                 1;
	
	/**
	 * Access levels that are only passed through as the iAccess query parameter in write_db.
	 */
	public static final int USER_ONLY =           0;
	public static final int GROUP_READ =          1;
	public static final int GROUP_WRITE =         2;
	public static final int IGNORE =             -1;
	
	/**
	 * Store selectors for read, read_record and save; BOTH is only acted on by save, and read and
	 * read_record return null for it.
	 */
	public static final int USER_PC =             0;
	public static final int KGS_DB =              1;
	public static final int BOTH =                2;
	
	
	/**
	 * <br>Does the Headers.XML File exist in the VelteMex Data Directory</br>
	 * @return - true : if the Headers.XML File exists in the VelteMex Data Directory
	 */
	public static boolean exists() { 
		File  xmlDir = null;
		File  xmlFile = null;
		
		boolean bStatus = false;
		
		try {
			// The data directory is whatever path veltemexIO.read() takes from the settings file
			// in the home directory. This therefore also reports false when that settings file is
			// missing, not just when headers.xml is.
			xmlDir = new File(veltemexIO.read());
		
			if (xmlDir.exists()) {
				try {
					xmlFile = new File(xmlDir, HEADERS_XML);
				
					if (xmlFile.exists()) bStatus = true;
				
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIOHeaders()"+ 
							                  ".exists-2\n " + 
							                  e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders().exists\n " + e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
		}
		
		return bStatus;
	}
	
	
	/**
	 * <br>Creates a directory in the VelteMex Data Directory</br>
	 * @return - sKEY : folder name of the header record
	 */
	public static String mkDir(String sKID, String sKEY, String sAPI, String sName) { 
		// A new record folder is named "P" followed by cmnString.UniqueName().
		String sUserDir = "P"; // User Defined
		File  dataDir = null;
		File  xmlDir = null;
		
		try {
			xmlDir  = new File(veltemexIO.read());
		
			if (xmlDir.exists()) {
				// The key is first resolved against the local master list. A result of "0"
				// triggers creation of a new folder, while any other result is returned as the
				// record's key without checking that its folder exists.
				sKEY = veltemexHeadersUtility.exists(read_pc(), sAPI, sKID, sKEY, sName);
				if (sKEY.equals("0")) {
					try {
						sKEY = new String(sUserDir + cmnString.UniqueName());						
						dataDir = new File(xmlDir, sKEY);
					
						if (!dataDir.exists()) 	dataDir.mkdir();
					} catch (Exception e) {
						e.printStackTrace();
						String sError = new String("veltemexIOHeaders()"+ 
								                  ".mkDir-2\n " + 
								                  e.toString());
						JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
					}			
				}
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders()"+ 
					                  ".mkDir\n " + 
					                  e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
		}		
		// If the data directory is missing, the caller's sKEY comes back unchanged. If creating
		// the folder throws after the name was generated, the new name is still returned.
		return sKEY;
	}
	
	/**
	 * <br>Does the profile plot exist in the header record directory</br>
	 */
	public static boolean isPlot(String sKEY) {
		File  plotDir = null;
		File  plotFile = null;
		
		boolean bStatus = false;
		
		try {
			// getPath returns an empty string for unknown keys, so this only finds a plot inside
			// an existing record folder.
			plotDir = new File(getPath(sKEY));
		
			if (plotDir.exists()) {
				try {
					// Only Profile.html is tested; Profile.png is not checked.
					plotFile = new File(plotDir, PLOT);				
					if (plotFile.exists()) bStatus = true;				
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIOHeaders()"+ 
							                  ".isPlot-2\n " + 
							                  e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}			
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders()"+ 
	                  ".isPlot\n " + 
	                  e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
		}		
		return bStatus;
		
	}
	
	/**
	 * <br>Returns the full directory path of the VelteMex Data user subdirectory</br>
	 * @return - the full directory path of the VelteMex Data user subdirectory
	 */
	public static String getPath(String sKEY) {
		String sPath = "";
		File  xmlDir = null;
		File  pathDir = null;
		
		// The result is an empty string for a null key, for "0", for a missing data directory or
		// record folder, and when canonicalisation fails. read_pcRecord relies on that empty
		// string to skip reading.
		if (sKEY == null) return sPath;
		
		try {			
			xmlDir = new File(veltemexIO.read());
			
			if (xmlDir.exists() && !sKEY.equals("0")) {
				try {
					pathDir = new File(xmlDir, sKEY);
					if (pathDir.exists()) sPath = new String(pathDir.getCanonicalPath());
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIOHeaders()"+ 
	                  ".getPath-2\n " + 
	                  e.toString());
			        JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);	
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders()"+ 
                    ".getPath\n " + 
                    e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
		}		
		
		return sPath;
	}
		
	/**
	 * <br>Reads the Headers XML from a file or the database</br>
	 * @return - the Headers List Data structure
	 */
	public static veltemexHeadersListStruct getData(int iFrom,
                                                         String sURL) {
		
		veltemexHeadersListStruct stHeaders = null;
		ReadHeadersXMLFile     xmlFile = null;
		String                 sError = "";
		
		// iFrom picks the source type (ReadHeadersXMLFile.FILE or URL), and sURL is then a file
		// path or a web address accordingly.
		xmlFile = new ReadHeadersXMLFile(iFrom); 
		
		stHeaders = xmlFile.Process(sURL);
		
		sError = xmlFile.GetError();
		
		// A parse error is shown to the user, but whatever structure was produced, possibly null,
		// is still returned.
		if (sError.length() > 0) JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
				
		return stHeaders;
	}
	
	
	public static veltemexHeadersListStruct read(int iHow,
                                                      String sUser) {		
		veltemexHeadersListStruct stHeaders = null;
		
		switch(iHow) { 
		   // USER_PC loads the local master list; KGS_DB asks the service for the given user's
		   // headers.
		   case USER_PC : 
			   stHeaders = read_pc();
			   break;
		   case KGS_DB   :
			   stHeaders = read_db(sUser);
			   break;
		   default          : 
			   break;
		}
		return stHeaders;
	}
	
	public static veltemexHeadersStruct read_record(int iHow,
                                                         String sKID,
                                                         String sKEY) {		
		veltemexHeadersListStruct stHeaders = null;
		veltemexHeadersStruct     stHeader = null;
		
		switch(iHow) { 
		   // Both sources return a list. Only its first item is handed back, through
		   // veltemexHeadersUtility.copy.
		   case USER_PC : 
			   stHeaders = read_pcRecord(sKEY);
			   break;
		   case KGS_DB   :
			   stHeaders = read_dbRecord(sKID, sKEY);
			   break;
		   default          : 
			   break;
		}
		
		if (stHeaders != null) {
			if (stHeaders.iCount > 0) stHeader = veltemexHeadersUtility.copy(stHeaders.stItem[0]);
	    }
		return stHeader;
	}
	
	public static veltemexHeadersListStruct read_pc() {
		veltemexHeadersListStruct stHeaders = null;
		
		String  headersDir = "";
		String  headersXMLFile = "";
						
		headersDir = veltemexIO.read();
    	// The path is built before the existence check; exists() resolves the same directory
    	// again. When headers.xml is absent, the result stays null.
    	headersXMLFile = headersDir + File.separator + HEADERS_XML;
			
		if (exists()) { 						
			stHeaders = getData(ReadHeadersXMLFile.FILE, headersXMLFile);		
		}
		
		return stHeaders;
	}
	
	
	public static veltemexHeadersListStruct read_db(String sUser) {
		String sURL = "";
		veltemexHeadersListStruct stHeaders = null;
		
		// Only the user name is URL-encoded into the single query parameter.
		sURL = "http://data.example/ords/"+
		           "veltemex.user_headers_pkg.getXML?"+
		           "sUser="+URLEncoder.encode(sUser, StandardCharsets.UTF_8);
		
    	stHeaders = getData(ReadHeadersXMLFile.URL, sURL);		
				
		return stHeaders;
	}
	
	public static veltemexHeadersListStruct read_pcRecord(String sKEY) {
		veltemexHeadersListStruct stHeaders = null;
				
		String  sPath = "";
		String  headersXMLFile = "";
		
		sPath = getPath(sKEY);
		
		if (!sPath.equals("")) {
			headersXMLFile = sPath + File.separator + HEADERS_XML;
	    	stHeaders = getData(ReadHeadersXMLFile.FILE, headersXMLFile);		
		}
						
		return stHeaders;
	}
	
	public static veltemexHeadersListStruct read_dbRecord(String sKID,
			                                            String sKEY) {
		
		String sURL = "";		
		veltemexHeadersListStruct stHeaders = null;
		
		// The record is requested by its sKID and sKEY, with an empty sError parameter.
		sURL = "http://data.example/ords/"+
	           "veltemex.headers_pkg.getXML?"+
	           "sKID="+sKID+"&"+
	           "sKEY="+sKEY+"&"+
	           "sError=";
		
		stHeaders = getData(ReadHeadersXMLFile.URL, sURL);		
				
		return stHeaders;
	}
	
	/**
	 * <br>Writes a Headers Data structure</br>
	 */
	public static veltemexHeadersStruct save(int iHow,
                                                  int iModify,
                                                  int iAccess,
                                                  String sUser,
                                                  veltemexHeadersStruct stHeader) {
		veltemexHeadersListStruct stHeaders = null;		
		String sKEY = "0";
				
		// Resolving the key against the local list comes before anything else, so a record that is
		// already listed keeps its folder. For example, a record not in the list gets "0", which
		// forces iModify to YES below. mkDir then creates folder "P<unique>", the record is
		// written there, and the master list is rebuilt and rewritten.
		sKEY = veltemexHeadersUtility.exists(read_pc(), stHeader.sAPI, stHeader.sKID, stHeader.sKEY, stHeader.sName);
		stHeader.sKEY = new String(sKEY);
		
		// veltemexIO.save runs veltemexIO.mkDir, making sure the data directory and its temp
		// subfolder exist before any file is written into them.
		veltemexIO.save(); // save veltemex data area in user directory
		
		if (iHow == USER_PC || iHow == BOTH) {
			
			// A record new to the local list must be written, whatever the caller asked for.
			if (sKEY.equals("0")) iModify = YES;

			stHeader.sKEY = mkDir(stHeader.sKID, stHeader.sKEY, stHeader.sAPI, stHeader.sName);
			
			// The record file is written only once a real folder key exists; a key of "0" means
			// mkDir could not place it.
			if (iModify == YES && !stHeader.sKEY.equals("0")) write_pc_record(stHeader);
			
			// The list is rebuilt from disk on every save. With iModify NO, the rebuilt list is
			// just discarded, so the master file is left as it was.
			stHeaders = veltemexHeadersUtility.add(read_pc(), stHeader);
			
			if (iModify == YES) stHeaders = veltemexHeadersUtility.modify(stHeaders, stHeader);
				
			if (iModify == YES) write_pc(stHeaders);
		}
		
		if (iHow == KGS_DB || iHow == BOTH) {
			// The database write can replace sKID with the value the service returns, and that
			// updated structure is what save returns.
			stHeader = write_db(iModify, 
                                iAccess, 
                                sUser, 
                                stHeader);
		}

		return stHeader;
	}
	
	/**
	 * <br>Writes a Headers Data structure to a PC File</br>
	 */
	public static void write_pc(veltemexHeadersListStruct stHeaders) {
		String headersDir = "";
		WriteHeadersXMLFile xmlFile = null;
		
		headersDir = veltemexIO.read();
		
		// A null list writes nothing, so the existing master file is kept.
		if (stHeaders != null) {
			xmlFile = new WriteHeadersXMLFile();
			xmlFile.write(headersDir, HEADERS_XML, xmlFile.buildXML(stHeaders));		  		  
		}		
	}
	
	public static void write_pc_record(veltemexHeadersStruct stHeader) {
		String sPath = "";
		veltemexHeadersListStruct stHeaders = null;
		WriteHeadersXMLFile xmlFile = null;
		
		// The single record is written as a one-item list in the same XML format as the master
		// file, into its own key folder.
		sPath = getPath(stHeader.sKEY);
		stHeaders = new veltemexHeadersListStruct();
				
        if (stHeader != null) {
		    stHeaders.stItem = new veltemexHeadersStruct[1];
		    stHeaders.stItem[0] = veltemexHeadersUtility.copy(stHeader);  
		    stHeaders.iCount = 1;
		   
		    xmlFile = new WriteHeadersXMLFile();
		    xmlFile.write(sPath, HEADERS_XML, xmlFile.buildXML(stHeaders));
		  
        }
	}
	
	/**
	 * <br>Writes a Headers Data structure to the Oracle Database</br>
	 */
	public static veltemexHeadersStruct write_db(int iModify,
                                                      int iAccess,
                                                      String sUser,
                                                      veltemexHeadersStruct stHeader) {
		 String sMsg  = "";
		 veltemexHeadersListStruct stHeaders = null;
		 veltemexHeadersListStruct stRetHeaders = null;
		 WriteHeadersXMLFile xmlFile = null;
		 String              sURL = "";
		 
		 stHeaders = new veltemexHeadersListStruct();
		 
	     if (stHeader != null) {
	    	 stHeaders.stItem = new veltemexHeadersStruct[1]; 	
		     stHeaders.stItem[0] = veltemexHeadersUtility.copy(stHeader);  
		     stHeaders.iCount = 1;
		   
		     xmlFile = new WriteHeadersXMLFile();
		   
		     // The record XML is passed through cmnString.convertHTMLSpace and then URL-encoded as
		     // the v_xml query parameter. iModify and iAccess are sent as plain numbers.
		     sURL ="http://data.example/ords/"+
		           "veltemex.headers_pkg.saveXML?"+
		           "iModify="+iModify+"&"+
		           "iAccess="+iAccess+"&"+
		           "sUser="+URLEncoder.encode(sUser, StandardCharsets.UTF_8)+"&"+
		           "v_xml="+URLEncoder.encode(cmnString.convertHTMLSpace(xmlFile.createDB_XML(stHeaders)), StandardCharsets.UTF_8);
		     
		     // Prints the full request URL, including the encoded record XML, to standard output.
		     System.out.println(sURL);
		     
		     // The reply is parsed as a headers list. A non-empty sError on its first item is
		     // shown as an error; otherwise that item's sKID is taken as the saved record's id. An
		     // empty reply or a null reply each get their own error dialog.
		     stRetHeaders = getData(ReadHeadersXMLFile.URL, sURL);
		     if (stRetHeaders != null) {
				 if (stRetHeaders.iCount > 0) {
					 if (stRetHeaders.stItem[0].sError.length() > 0) {
						 sMsg = stRetHeaders.stItem[0].sError;
						 JOptionPane.showMessageDialog((Component) null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
					 } else {
						 stHeader.sKID = new String(stRetHeaders.stItem[0].sKID);
						 JOptionPane.showMessageDialog((Component) null, "Headers Data "+stHeader.sKID+" Saved", "SUCCESS", JOptionPane.INFORMATION_MESSAGE);
					 }
	            } else JOptionPane.showMessageDialog((Component) null, "Problem saving data? "+stRetHeaders.iCount+" records found", "ERROR", JOptionPane.ERROR_MESSAGE);
			} else JOptionPane.showMessageDialog((Component) null, "Problem saving data?", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
		// Returns the same object it was given, with sKID changed only on a successful reply; a
		// null argument comes back as null.
		return stHeader;
	}	
	
	
	/**
	 * <br>Reads files data for the user/headers file</br>
	 * @return - file data structure
	 */
	public static veltemexFilesListStruct read_file(String sUSER,
                                                         String sRID,
                                                         String sI_O) {
		ReadFilesXMLFile xmlFile = null;
		String           sURL = "";	
		veltemexFilesListStruct stFile   = null;

		
		// sRID is sent as sHeaders and sI_O as sType; only the user name is URL-encoded.
		sURL = "http://data.example/ords/"+
		       "veltemex.user_files_pkg.getXML?"+        
		       "sUser="+URLEncoder.encode(sUSER, StandardCharsets.UTF_8)+"&"+
		       "sHeaders="+sRID+"&"+
		       "sType="+sI_O;
		
		xmlFile = new ReadFilesXMLFile(ReadFilesXMLFile.URL);
		
		stFile = xmlFile.Process(sURL);
				
		return stFile;
	}
	
	/**
	 * <br>Store a file for the user/headers file</br>
	 */
	public static void write_files(String sUSER,
                                         String sRID,
                                         int    iSUBID,
                                         String sType,
                                         String sFile,
                                         String sURL,
                                         String sPath,
                                         String sTitle) {
		 
		String              v_URL = "";	
		ReadFilesXMLFile    xmlFile = null;
						
		// Every free-text value is URL-encoded, while the ids, sub-record number and type are sent
		// as they are.
		v_URL = "http://data.example/ords/"+
		        "veltemex.user_files_pkg.save_data?"+
		        "o_user="+URLEncoder.encode(sUSER, StandardCharsets.UTF_8)+"&"+
		        "o_headers="+sRID+"&"+
		        "o_records="+iSUBID+"&"+
		        "o_type="+sType+"&"+
		        "o_file="+URLEncoder.encode(sFile, StandardCharsets.UTF_8)+"&"+
		        "o_url="+URLEncoder.encode(sURL, StandardCharsets.UTF_8)+"&"+
		        "o_path="+URLEncoder.encode(sPath, StandardCharsets.UTF_8)+"&"+
		        "o_name="+URLEncoder.encode(sTitle, StandardCharsets.UTF_8);
		
		xmlFile = new ReadFilesXMLFile(ReadFilesXMLFile.URL);
		// The parsed reply is only used for its error id; any returned file data is ignored.
		xmlFile.Process(v_URL);
		
		if (xmlFile.GetErrorID() == ReadFilesXMLFile.ERROR) JOptionPane.showMessageDialog((Component) null, xmlFile.GetError(), "ERROR", JOptionPane.ERROR_MESSAGE);		
	}
	
	
    /**
	 * <br>Deletes the DIRECTORY name for the selected record in the User Area</br>
	 */
	public static void deleteDir(String sKEY) {
		File  xmlDir = null;
		File  headerDir = null;
		
		try {
			xmlDir = new File(veltemexIO.read());
		
			// The key "0" never names a folder, so it is skipped. java.io.File.delete only removes
			// an empty directory, so deletePC(sKEY) must run first to clear the record's
			// headers.xml and plot files.
			if (xmlDir.exists() && !sKEY.equals("0")) {
				try {
					headerDir = new File(xmlDir, sKEY);
				
					if (headerDir.exists()) headerDir.delete();
				
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIOHeaders.deleteDir()-2\n "+ e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders.deleteDir()\n "+ e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
		}		
	}
	
    /**
	 * <br>Deletes the Headers XML File in the User Area</br>
	 */
	public static void deletePC() {
		// Removes only the master list; the per-record folders and their files stay on disk.
		File  xmlDir = null;
		File  dataFile = null;
		
		try {
			xmlDir = new File(veltemexIO.read());
		
			if (xmlDir.exists()) {
				try {
					dataFile = new File(xmlDir, HEADERS_XML);					
					if (dataFile.exists()) dataFile.delete();
				
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIOHeaders.deletePC()-2\n "+ e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders.deletePC()\n "+ e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
		}		
	}
	
    /**
	 * <br>Deletes the Individual Header Record in the User Area</br>
	 */
	public static void deletePC(String sKEY) {
		File  xmlDir = null;
		File  dataFile = null;
		
		try {
			// getPath(sKEY) locates the record's own folder, so this deletes the record file
			// rather than the master list.
			xmlDir = new File(getPath(sKEY));
		
			if (xmlDir.exists()) {
				try {
					dataFile = new File(xmlDir, HEADERS_XML);					
					if (dataFile.exists()) dataFile.delete();				
				} catch (Exception e) {
					e.printStackTrace();
					String sError = new String("veltemexIOHeaders.deletePC()-2\n "+ e.toString());
					JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			String sError = new String("veltemexIOHeaders.deletePC()\n "+ e.toString());
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);			
		}
		
		// The plots are removed only when Profile.html exists. A Profile.png without its HTML
		// partner is therefore left behind.
		if (isPlot(sKEY)) {
			String sPath = getPath(sKEY);
			DeleteFile.delete(sPath+File.separator+PLOT);
			DeleteFile.delete(sPath+File.separator+PLOT_PNG);
		}
	}
	
    /**
	 * <br>Deletes the XML DB record</br>
	 */
	public static void deleteDB(String sUser, 
                                      String sKID) {
		
		ReadErrorXMLFile      xmlResponse = null;		
		String                sURL   = "";
		String                sError = "";

		// The record is deleted by user and sKID. ReadErrorXMLFile returns the service's error
		// text, and a non-empty string is shown to the user.
		sURL = "http://data.example/ords/"+
               "veltemex.user_headers_pkg.delete_data?"+
		        "o_user="+URLEncoder.encode(sUser, StandardCharsets.UTF_8)+"&"+
		        "o_kid="+sKID;
		xmlResponse = new ReadErrorXMLFile(ReadErrorXMLFile.URL); 
		sError = xmlResponse.Process(sURL);		
		if (sError.length() > 0) {
			JOptionPane.showMessageDialog((Component) null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);		
		}
		return;
	}		
	
}
