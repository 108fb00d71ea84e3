package plot;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JPanel;

/**
 * Draws an image at 0,0. setImage waits until the image is fully loaded, so the first paint
 * shows all of it.
 */
public class ImagePanel extends JPanel
{
private Image image = null;

public void setImage(Image image)
{
this.image = image;
if(image != null)
    {
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(image, 0);
    try { tracker.waitForID(0); }
    catch(InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}

@Override
public void paintComponent(Graphics g)
{
if(image != null) { g.drawImage(image, 0, 0, this); }
}
}
