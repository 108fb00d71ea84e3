package las.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import plot.plotDigitizerListStruct;
import plot.plotDigitizerStruct;

/**
 * Step 4's table of the digitized points of one curve: depth, value and pixel position.
 */
public class lasDigitizedListTable
{
	private static final String []	COLUMNS	= {"Depth", "Data", "Xp", "Yp"};

	private DefaultTableModel		model		= null;
	private JTable					table		= null;
	private JScrollPane				scrollPane	= null;
	private plotDigitizerListStruct	stList		= null;

	public lasDigitizedListTable()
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

	// points of the curve; null empties the table
	public void setData(plotDigitizerListStruct st)
	{
		stList = st;
		model.setRowCount(0);
		if(st != null)
		{
			for(int i=0; i<st.iCount; i++)
			{
				model.addRow(new Object[] {st.stItem[i].dY, st.stItem[i].dX,
										   st.stItem[i].iX, st.stItem[i].iY});
			}
		}
	}

	public int getTotalRows()
	{
		return model.getRowCount();
	}

	// the selected point, or null
	public plotDigitizerStruct getRowData()
	{
		int iRow = table.getSelectedRow();
		return (iRow > -1) ? stList.stItem[iRow] : null;
	}

	public void close()
	{
		stList		= null;
		model		= null;
		table		= null;
		scrollPane	= null;
	}
}
