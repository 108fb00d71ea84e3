package gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Window with a file chooser for a log image. When the user opens a file its full path is kept
 * and the notifier is told "Get Directory & Filename"; Cancel closes the window.
 */
public class guiSearch extends JFrame implements ActionListener
{
private Observable notifier = null;
private String sDirectory = "";
private JFileChooser chooser = new JFileChooser();

public guiSearch(Observable notifier)
{
this.notifier = notifier;
setTitle("Select a Log Image File");
chooser.setFileFilter(new FileNameExtensionFilter("Images (PNG, JPEG, GIF, BMP)", "png", "jpg", "jpeg", "gif", "bmp"));
chooser.addActionListener(this);
getContentPane().add(chooser, BorderLayout.CENTER);
pack();
setLocationRelativeTo(null);
setVisible(true);
}

public void actionPerformed(ActionEvent e)
{
if(JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()) && chooser.getSelectedFile() != null)
    {
    sDirectory = chooser.getSelectedFile().getAbsolutePath();
    if(notifier != null) { notifier.notifyObservers(new String("Get Directory & Filename")); }
    }
else if(JFileChooser.CANCEL_SELECTION.equals(e.getActionCommand()))
    {
    close();
    }
}

public String getDirectory()
{
return(sDirectory);
}

public void close()
{
notifier = null;
dispose();
}
}
