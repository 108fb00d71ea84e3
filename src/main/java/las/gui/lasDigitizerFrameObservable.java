package las.gui;

import java.util.Observable;

/**
 * Notifier of the digitizer windows. Its users call notifyObservers without setChanged, so it
 * marks itself changed before it passes each message on.
 */
public class lasDigitizerFrameObservable extends Observable
{
	@Override
	public void notifyObservers(Object arg)
	{
		setChanged();
		super.notifyObservers(arg);
	}
}
