package renviza.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Drives a RenvizaFrame as a user would: its own buttons and menu items, on the event thread,
 * with modal dialogs answered while they are open.
 */
public abstract class FrameTestBase {

    protected RenvizaFrame frame;

    @Before
    public void openFrame() throws Exception {
        // The frame is built and shown on the event thread, as Swing requires.
        frame = call(() -> {
            RenvizaFrame f = new RenvizaFrame();
            f.setSize(1050, 710);
            f.setVisible(true);
            return f;
        });
    }

    @After
    public void closeWindows() throws Exception {
        edt(() -> {
            // Also disposes dialogs left open by a failed test, so none of them carries over into
            // the next test.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /**
     * Runs c on the event thread and rethrows any Exception from it here, unwrapped.
     */
    protected static <T> T call(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /** Runs r on the event thread; an empty r waits for the handlers queued before it. */
    protected static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        // Only fields declared on the runtime class itself are found, not inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Clicks a button or menu item without waiting, for handlers that open a modal dialog. */
    protected static void clickLater(Object owner, String name) throws Exception {
        AbstractButton b = field(owner, name);
        // Only queued, not waited for: a modal dialog opened by the handler would block
        // invokeAndWait until it closed. doClick(0) skips the pressed delay.
        SwingUtilities.invokeLater(() -> b.doClick(0));
    }

    /** Clicks a button or menu item of the frame and waits for its handler. */
    protected void click(String name) throws Exception {
        clickLater(frame, name);
        // The empty task returns only once the click's handler has finished.
        edt(() -> { });
    }

    protected static <T extends Window> T waitWindow(Class<T> type) throws Exception {
        // Polls 200 times at 50 ms, about 10 seconds, from the test thread.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    protected static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            // Depth first: the first match in component order wins.
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a message dialog, closes it with OK and returns its message. */
    protected static String answerMessage() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JOptionPane.class) : null;
                if (pane != null) {
                    // Setting the value closes the pane's dialog, and the empty task waits for
                    // that.
                    edt(() -> pane.setValue(JOptionPane.OK_OPTION));
                    edt(() -> { });
                    return (String) pane.getMessage();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message shown");
    }

    /**
     * Opens Partie > new game and fills the Configuration dialog: the number of farms, then the
     * fields from Parcelle_equilibre to Cout_Forage in the dialog's order. Returns it unconfirmed.
     */
    protected Configuration fillNewGame(int farms, String... values) throws Exception {
        // Not waited for, because the menu handler blocks while the modal dialog is open.
        clickLater(frame, "jMenuItem2");
        Configuration config = waitWindow(Configuration.class);
        edt(() -> {
            try {
                ((JSpinner) field(config, "jSpinner1")).setValue(farms);
                // values[0] goes into jTextField1. Fields beyond the values given keep their
                // defaults.
                for (int i = 0; i < values.length; i++) {
                    ((JTextField) field(config, "jTextField" + (i + 1))).setText(values[i]);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return config;
    }

    /** The same, confirmed with OK. */
    protected void newGame(int farms, String... values) throws Exception {
        clickLater(fillNewGame(farms, values), "jButton1");
        edt(() -> { });
    }

    /** Enters a value in a table cell, as the cell editor stores it. */
    protected void type(String table, Object value, int row, int col) throws Exception {
        JTable t = field(frame, table);
        // Goes straight to setValueAt, so the model receives value exactly as given.
        edt(() -> t.setValueAt(value, row, col));
    }

    protected Object cell(String table, int row, int col) throws Exception {
        JTable t = field(frame, table);
        return call(() -> t.getValueAt(row, col));
    }
}
