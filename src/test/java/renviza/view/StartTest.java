/*
 * Checks that a freshly opened frame takes its menu, tab and button texts from the French bundle.
 */
package renviza.view;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class StartTest extends FrameTestBase {

    @Test
    public void frameOpensLabelledFromTheFrenchBundle() throws Exception {
        JMenuBar bar = frame.getJMenuBar();
        assertEquals("Partie", bar.getMenu(0).getText());
        assertEquals("Langage", bar.getMenu(1).getText());
        assertEquals("Crédits", bar.getMenu(2).getText());
        // Index 1 is the second entry of the Partie menu, the one that starts a new game.
        assertEquals("Nouvelle partie", bar.getMenu(0).getItem(1).getText());
        JTabbedPane tabs = field(frame, "jTabbedPane1");
        assertEquals("Données", tabs.getTitleAt(0));
        assertEquals("Graphique", tabs.getTitleAt(1));
        assertEquals("Valider", ((JButton) field(frame, "jButton1")).getText());
        // Buttons 4 and 5 move between turns, and button 1 validates the current one.
        assertEquals("<< Tour précédent", ((JButton) field(frame, "jButton4")).getText());
        assertEquals("Tour suivant >>", ((JButton) field(frame, "jButton5")).getText());
    }
}
