package las.gui;

import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Step 3's table of the curves to digitize. Each row is track, mnemonic, description, unit, left,
 * right, grid and key; the first seven columns are shown.
 */
public class lasTable
{
	private static final String []	COLUMNS	= {"Track", "Mnemonic", "Description", "Unit",
											   "Left", "Right", "Grid"};

	private DefaultTableModel	model		= null;
	private JTable				table		= null;
	private JScrollPane			scrollPane	= null;
	private String [][]			sData		= null;

	public lasTable()
	{
		model = new DefaultTableModel(COLUMNS, 0);
		table = new JTable(model);
		table.setDefaultEditor(Object.class, null);	// read only
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollPane = new JScrollPane(table);
	}

	public JScrollPane getScrollPane()
	{
		return scrollPane;
	}

	// rows as the frame's sCurves; null empties the table
	public void setData(String [][]sData)
	{
		this.sData = sData;
		model.setRowCount(0);
		if(sData != null)
		{
			for(int i=0; i<sData.length; i++)
			{
				model.addRow(Arrays.copyOf(sData[i], COLUMNS.length));
			}
		}
	}

	public int getRowCount()
	{
		return model.getRowCount();
	}

	public int getSelectedRow()
	{
		return table.getSelectedRow();
	}

	public String [][]getStringData()
	{
		return sData;
	}

	public void close()
	{
		sData		= null;
		model		= null;
		table		= null;
		scrollPane	= null;
	}
}
