package util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: Swing lookups and actions, a watcher that answers modal dialogs, and the
 * server stand-in in stubs/ started on the proxy port the tests run with.
 */
public class utilTest {

	public interface Action { void run() throws Exception; }

	// runs on the event thread and waits for it
	public static void onEDT(Action action) throws Exception {
		// The exception is caught inside the event-thread task and held here so that it can be
		// rethrown on the calling thread. invokeAndWait throws an Error if it is called from the
		// event thread itself.
		Exception[] error = { null };
		SwingUtilities.invokeAndWait(() -> {
			try { action.run(); } catch (Exception e) { error[0] = e; }
		});
		if (error[0] != null) throw error[0];
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String sName) throws Exception {
		Field f = owner.getClass().getDeclaredField(sName);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	/**
	 * Searches depth first in component order and returns the first match. The parent itself is
	 * never tested, and the method gives null when nothing matches.
	 */
	public static <T extends Component> T find(Container parent, Class<T> type) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c)) return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	public static AbstractButton button(Container parent, String sText) {
		for (Component c : parent.getComponents()) {
			// Matches the button text exactly and case-sensitively.
			if (c instanceof AbstractButton && sText.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
			if (c instanceof Container) {
				AbstractButton found = button((Container) c, sText);
				if (found != null) return found;
			}
		}
		return null;
	}

	// the showing window of that type, waiting up to ten seconds for it
	public static <T extends Window> T window(Class<T> type) throws Exception {
		return window(type, null);
	}

	public static <T extends Window> T window(Class<T> type, String sTitle) throws Exception {
		// Makes 100 tries, 100 ms apart, which gives the ten seconds.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() &&
				    (sTitle == null || sTitle.equals(((java.awt.Frame) w).getTitle()))) return type.cast(w);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + type.getSimpleName());
	}

	/**
	 * Answers modal dialogs while it is open: a message dialog is closed and its text kept in
	 * messages; a file chooser is given saveAs and approved.
	 */
	public static class dialogWatcher implements AutoCloseable {
		public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
		private final Thread thread;
		private volatile boolean bRun = true;

		public dialogWatcher(File saveAs) {
			// Polls every 100 ms. The thread is a daemon, so a watcher that is never closed does
			// not keep the JVM alive.
			thread = new Thread(() -> {
				while (bRun) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) answer((JDialog) w, saveAs);
					}
					try { Thread.sleep(100); } catch (InterruptedException e) { return; }
				}
			});
			thread.setDaemon(true);
			thread.start();
		}

		/**
		 * Runs on the watcher thread. The message is read here, before the dialog is disposed, and
		 * the chooser and dispose steps are queued for the event thread.
		 */
		private void answer(JDialog dialog, File saveAs) {
			JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
			JFileChooser chooser = find(dialog.getContentPane(), JFileChooser.class);
			if (pane != null) messages.add(String.valueOf(pane.getMessage()));
			SwingUtilities.invokeLater(() -> {
				if (chooser != null && saveAs != null) {
					chooser.setSelectedFile(saveAs);
					chooser.approveSelection();
				}
				dialog.dispose();
			});
			// Gives the event thread time to dispose the dialog. Otherwise the next pass could see
			// the same dialog again and record its message twice, which would break tests that
			// count messages.
			try { Thread.sleep(300); } catch (InterruptedException e) { }
		}

		@Override
		public void close() throws Exception {
			// join waits for at most one sleep and any answer still in progress.
			bRun = false;
			thread.join();
		}
	}

	// starts stubs/serverStub.java on the proxy port with that users file
	public static Process startStub(File users) throws Exception {
		File log = new File("target/serverStub.log");
		// Uses the running JVM's own java executable. The port comes from http.proxyPort, so the
		// program's proxied requests reach this process.
		Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/serverStub.java",
		                                  System.getProperty("http.proxyPort"), users.getPath())
			.redirectErrorStream(true).redirectOutput(log).start();
		// Waits up to 300 × 100 ms = 30 s for "listening" to appear in the log, and stops early if
		// the process exits.
		for (int i = 0; i < 300 && stub.isAlive(); i++) {
			if (new String(Files.readAllBytes(log.toPath())).contains("listening")) return stub;
			Thread.sleep(100);
		}
		stub.destroy();
		throw new AssertionError("the server stand-in did not start: see " + log);
	}
}
