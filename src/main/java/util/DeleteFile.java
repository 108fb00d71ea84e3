/*
 * Deletes the named file if it exists, and prints a message to standard error when the delete
 * fails.
 */
package util;

import java.io.File;

/**
 * Deletes one file.
 */
public class DeleteFile {

  public static void delete(String sFile) {
    File file = new File(sFile);
    if (file.exists() && !file.delete()) {
      System.err.println("DeleteFile.delete(): could not delete " + sFile);
    }
  }
}
