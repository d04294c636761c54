/*
 * Opens the supports dialog and the credits window from the frame's menus, and checks what they
 * show and that each one closes on its own.
 */
package renviza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

import org.junit.Test;

public class SupportCreditsTest extends FrameTestBase {

    private String split(Support support, int participants) throws Exception {
        JSpinner spinner = field(support, "jSpinner1");
        // The spinner's change listener recomputes on the event thread, so the labels are up to
        // date when they are read after this call returns.
        edt(() -> spinner.setValue(participants));
        return ((JLabel) field(support, "jLabel1")).getText() + " " + ((JLabel) field(support, "jLabel2")).getText()
                + " " + ((JLabel) field(support, "jLabel3")).getText();
    }

    @Test
    public void supportsSplitTheParticipants() throws Exception {
        clickLater(frame, "jMenuItem5");
        Support support = waitWindow(Support.class);
        // Agents, farmers and pairs: 3 + 10 make the 13 participants.
        assertEquals("3 10 0", split(support, 13));
        assertEquals("4 20 10", split(support, 24));
        clickLater(support, "jButton1");
        edt(() -> { });
        assertFalse(support.isShowing());
    }

    @Test
    public void creditsOpenOnAClickAndCloseAlone() throws Exception {
        JMenu menu = field(frame, "jMenu3");
        // The Credits menu reacts to a click on the menu itself, so a mouse click event is sent
        // rather than a menu item being pressed.
        edt(() -> menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        Credits credits = waitWindow(Credits.class);
        assertEquals("Crédits", credits.getTitle());
        assertTrue(find(credits, JTextArea.class).getText().startsWith("Renviza"));
        // Closing disposes only the credits window and leaves the frame displayable.
        edt(() -> credits.dispatchEvent(new WindowEvent(credits, WindowEvent.WINDOW_CLOSING)));
        assertFalse(credits.isDisplayable());
        assertTrue(frame.isDisplayable());
    }
}
