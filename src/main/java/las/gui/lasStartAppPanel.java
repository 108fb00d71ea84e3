/*
 * Puts one button on the panel that opens the plot digitizer window, or brings it forward if it is
 * already open, and listens on the notifier it hands to that window. When the digitizer reports
 * its data is ready, the panel asks for a file name and writes the data as LAS 2.0 text. When it
 * reports closing, the panel drops its reference, so the next press opens a new window.
 */
package las.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import las3.las3Struct;

import util.utilFileIO;

// ----------------------------------------------------------------
//	lasStartAppPanel opens the LAS Plot Digitizer and writes the
//	data it transfers as a LAS 2.0 file
// ----------------------------------------------------------------
public class lasStartAppPanel extends JPanel implements ActionListener, Observer
{
	private JFrame				parent		= null;
	private cmnStruct			stCMN		= null;
	private Observable			notifier	= null;
	private lasDigitizerFrame	pDigitizer	= null;
	private JButton				btnDigitize	= new JButton();

	public lasStartAppPanel(JFrame parent, cmnStruct stCMN)
	{
		this.parent	= parent;
		this.stCMN	= stCMN;
		// This subclass is used because a plain Observable drops notifyObservers calls not
		// preceded by setChanged, and update would never run.
		notifier	= new lasDigitizerFrameObservable();
		notifier.addObserver(this);

		btnDigitize.setFont(new Font("Dialog", Font.BOLD, 14));
		btnDigitize.setText("LAS Plot Digitizer");
		btnDigitize.addActionListener(this);
		setLayout(new BorderLayout());
		add(btnDigitize, BorderLayout.CENTER);
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		if(pDigitizer == null)
		{
			pDigitizer = new lasDigitizerFrame(notifier, stCMN);
		}
		else
		{
			pDigitizer.toFront();
		}
	}

	@Override
	public void update(Observable o, Object arg)
	{
		// Every message on this notifier must be a non-null String, or the cast or the copy
		// throws.
		String sMessage = new String((String)arg);
		// the digitized data is ready
		if(sMessage.equals("LAS Digitizer"))
		{
			transfer();
		}
		// the digitizer is closing
		if(sMessage.equals("Close Digitizer"))
		{
			pDigitizer = null;
		}
	}

	// write the digitized data to a LAS file the user names, then close the digitizer
	private void transfer()
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Save LAS File");
		// Cancel writes nothing and leaves the digitizer open.
		if(chooser.showSaveDialog((parent != null) ? parent : this) == JFileChooser.APPROVE_OPTION)
		{
			File		file	= chooser.getSelectedFile();
			utilFileIO	FIO		= new utilFileIO();
			FIO.Open(utilFileIO.FILE, utilFileIO.WRITE, file.getParent(), file.getName());
			FIO.Write(buildLAS(pDigitizer.getData(), pDigitizer.getStepDepth()));
			// Only a write without error closes the file and the digitizer; otherwise the error is
			// shown and the digitizer stays open with its data.
			if(FIO.getErrorID() == 0)
			{
				FIO.Close();
				pDigitizer.close();
			}
			else
			{
				JOptionPane.showMessageDialog(this, FIO.getError(), "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	// LAS 2.0 text: version, well, curve and ASCII log data sections
	private static String buildLAS(las3Struct st, double dStep)
	{
		// Needs at least one data row: STRT and STOP are the first column of the first and last
		// rows, so an iRows of zero indexes row -1. Depth units are always F. dStep is written as
		// Java prints a double, so 0.5 gives "0.5" and 1 gives "1.0".
		String sLAS = new String("~Version Information\n" +
				" VERS.   2.0 : CWLS LOG ASCII STANDARD - VERSION 2.0\n" +
				" WRAP.   NO  : ONE LINE PER DEPTH STEP\n" +
				"~Well Information\n" +
				" STRT.F  " + st.sData[0][0] + " : START DEPTH\n" +
				" STOP.F  " + st.sData[st.iRows-1][0] + " : STOP DEPTH\n" +
				" STEP.F  " + dStep + " : STEP\n" +
				" NULL.   " + st.dNull + " : NULL VALUE\n" +
				"~Curve Information\n");
		for(int i=0; i<st.iCurveRows; i++)
		{
			// One line per curve row; for example mnemonic GR, unit API and description Gamma Ray
			// give " GR.API  : Gamma Ray".
			sLAS = new String(sLAS + " " + st.sCurves[i][las3Struct._MNEMONIC] + "." +
					st.sCurves[i][las3Struct._UNIT] + "  : " + st.sCurves[i][las3Struct._DESCRIPTION] + "\n");
		}
		sLAS = new String(sLAS + "~A\n");
		for(int i=0; i<st.iRows; i++)
		{
			for(int j=0; j<st.iColumns; j++)
			{
				// Each value gets a leading space, so the row {"1000.0", "45"} becomes " 1000.0
				// 45"; iColumns, not the row's length, sets how many values are written.
				sLAS = new String(sLAS + " " + st.sData[i][j]);
			}
			sLAS = new String(sLAS + "\n");
		}
		return sLAS;
	}
}
