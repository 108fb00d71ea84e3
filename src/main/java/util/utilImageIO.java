package util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Loads an image file (PNG, JPEG, GIF or BMP). A file that cannot be read leaves the image null
 * and its size 0 by 0.
 */
public class utilImageIO {

  private BufferedImage image = null;

  public utilImageIO(String sFile) {
    // ImageIO.read returns null, without throwing, for a format it has no reader for; the size
    // then reads 0 by 0.
    try { image = ImageIO.read(new File(sFile)); }
    catch (IOException e) { e.printStackTrace(); }
  }

  public int width() { return (image != null) ? image.getWidth() : 0; }

  public int height() { return (image != null) ? image.getHeight() : 0; }

  public BufferedImage getImage() { return image; }
}
