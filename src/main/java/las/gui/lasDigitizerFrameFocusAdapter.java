package las.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands a text field's lost focus to the digitizer window, which checks and takes the value.
 */
public class lasDigitizerFrameFocusAdapter extends FocusAdapter
{
	private lasDigitizerFrame adaptee;

	public lasDigitizerFrameFocusAdapter(lasDigitizerFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		adaptee.focusLost(e);
	}
}
