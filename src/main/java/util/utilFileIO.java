package util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes a text file. Open creates or replaces the file; a failure is kept in the error ID and
 * message instead of being thrown.
 */
public class utilFileIO {

  /**
   * Both constants are 1, so Open accepts only that pair of values.
   */
  public static final int FILE  = 1;  // the file is on this computer
  public static final int WRITE = 1;  // the file is written, replacing any old one

  private Writer pWriter = null;
  private int    iError  = 0;
  private String sError  = new String("");

  public void Open(int iFileType, int iAction, String sPath, String sFile) {
    // Any other pair sets the error and opens no writer, so a later Write keeps this message.
    if (iFileType != FILE || iAction != WRITE) {
      setError("utilFileIO.Open(): only FILE and WRITE are supported");
      return;
    }
    try {
      // UTF-8 whatever the platform's default charset is.
      pWriter = new OutputStreamWriter(
                  new FileOutputStream(new File(sPath, sFile)), StandardCharsets.UTF_8);
    }
    catch (IOException e) { setError(e.toString()); }
  }

  public void Write(String sText) {
    if (pWriter == null) {
      // Keeps an earlier error, such as one from Open, instead of replacing it.
      if (iError == 0) { setError("utilFileIO.Write(): no file is open"); }
      return;
    }
    try { pWriter.write(sText); }
    catch (IOException e) { setError(e.toString()); }
  }

  public void Close() {
    try { if (pWriter != null) { pWriter.close(); } }
    catch (IOException e) { setError(e.toString()); }
    // Cleared even when close fails, so a second Close does nothing.
    pWriter = null;
  }

  private void setError(String sMessage) {
    iError = -1;
    sError = new String(sMessage);
  }

  public int getErrorID() { return iError; }

  public String getError() { return sError; }
}
