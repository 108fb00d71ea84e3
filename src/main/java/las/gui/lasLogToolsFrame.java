/*
 * Shows the standard tools from the tools file in a read-only, single-selection table so another
 * window can take one. Pressing Select with a row chosen sends "Get LAS Standard Tool" through the
 * notifier, and an observer can then call getCurve while that row is still selected. Select leaves
 * the window open; Cancel or close disposes it without a message.
 */
package las.gui;

import cmn.cmnLASCurveStruct;
import cmn.cmnLASToolsListStruct;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import las.io.ReadLASToolsXMLFile;

// ----------------------------------------------------------------
//	lasLogToolsFrame lists the LAS standard tools; choosing one
//	and pressing Select tells the notifier "Get LAS Standard Tool"
// ----------------------------------------------------------------
public class lasLogToolsFrame extends JFrame implements ActionListener
{
	/**
	 * Class-path resource path; the constructor turns it into a URL string for the reader's URL
	 * mode.
	 */
	public static final String	TOOLS		= "/data/las_standard_tools.xml";
	private static final String []	COLUMNS	= {"Mnemonic", "Description", "Unit", "Minimum", "Maximum"};

	private Observable				notifier	= null;
	private cmnLASToolsListStruct	stTools		= null;
	private JTable					table		= null;
	private JButton					btnSelect	= new JButton("Select");
	private JButton					btnCancel	= new JButton("Cancel");

	public lasLogToolsFrame(Observable notifier)
	{
		this.notifier	= notifier;
		// Process returns its list even when parsing fails, so the table can come up with fewer
		// rows or none.
		stTools			= new ReadLASToolsXMLFile(ReadLASToolsXMLFile.URL).Process(
							getClass().getResource(TOOLS).toString());

		DefaultTableModel model = new DefaultTableModel(COLUMNS, 0);
		// Rows are added in list order and the table has no sorter, so a selected row index is
		// also the index into stTools.stItem that getCurve relies on.
		for(int i=0; i<stTools.iCount; i++)
		{
			model.addRow(new Object[] {stTools.stItem[i].sMnemonic, stTools.stItem[i].sDesc,
									   stTools.stItem[i].sUnit, stTools.stItem[i].dMinimum,
									   stTools.stItem[i].dMaximum});
		}
		table = new JTable(model);
		table.setDefaultEditor(Object.class, null);	// read only
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JPanel buttonPanel = new JPanel();
		btnSelect.addActionListener(this);
		btnCancel.addActionListener(this);
		buttonPanel.add(btnSelect);
		buttonPanel.add(btnCancel);

		setTitle("LAS Standard Tools");
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setSize(500, 400);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		// Nothing is sent without a selected row, or after close has cleared the notifier.
		if((event.getSource() == btnSelect) && (table.getSelectedRow() > -1) && (notifier != null))
		{
			notifier.notifyObservers(new String("Get LAS Standard Tool"));
		}
		if(event.getSource() == btnCancel)
		{
			close();
		}
	}

	// fill the curve with the chosen tool
	public cmnLASCurveStruct getCurve(cmnLASCurveStruct st)
	{
		// With no row selected, or a null curve, the curve comes back unchanged.
		int iRow = table.getSelectedRow();
		if((st != null) && (iRow > -1))
		{
			st.sMnemonic			= new String(stTools.stItem[iRow].sMnemonic);
			st.sCurveName			= new String(stTools.stItem[iRow].sDesc);
			st.sCurveUnits			= new String(stTools.stItem[iRow].sUnit);
			st.dToolMinimumValue	= stTools.stItem[iRow].dMinimum;
			st.dToolMaximumValue	= stTools.stItem[iRow].dMaximum;
		}
		return st;
	}

	public void close()
	{
		// Clearing the notifier keeps a late Select from sending a message for a disposed window.
		notifier	= null;
		dispose();
	}
}
