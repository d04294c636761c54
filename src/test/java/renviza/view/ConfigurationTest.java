/*
 * Creates games through the new-game dialog and checks the game and tables they produce, and that
 * a bad field warns without replacing the running game.
 */
package renviza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;

import org.junit.Test;

import renviza.model.Partie;

public class ConfigurationTest extends FrameTestBase {

    @Test
    public void newGameOpensTurnOneWithOneRowAFarm() throws Exception {
        newGame(4, "8", "3", "10", "5", "90", "2", "10", "1", "2");
        Partie partie = frame.partie;
        assertEquals(4, partie.getInput_Nombre_Pionniers());
        assertEquals(90, partie.getInput_Rock_Table_Depth());
        // Water area 5 × 10 = 50, recharge rate 8 × 5 / 50 = 0.8, recharge 40, and 8 parcels over
        // 4 farms gives 2.
        assertEquals(50f, partie.getOutput_Water_Area(), 0f);
        assertEquals(0.8f, partie.getOutput_Taux_Recharge(), 1e-6f);
        assertEquals(40f, partie.getOutput_Quantite_Recharge(), 0f);
        assertEquals(2f, partie.getOutput_Nb_Parcelle_Equ_ParJoueur(), 0f);
        assertEquals(4, ((JTable) field(frame, "table2")).getRowCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("Exploitation " + (i + 1), cell("table2", i, 1));
            assertEquals(10, cell("table2", i, 2));
            assertEquals(1, cell("table2", i, 3));
            assertEquals(5, cell("jTable1", i, 0));
        }
        assertEquals("Tour 1", ((javax.swing.JLabel) field(frame, "jLabel2")).getText());
    }

    @Test
    public void fieldThatIsNotANumberWarnsAndCancelKeepsTheGame() throws Exception {
        newGame(4, "8", "3", "10", "5");
        Partie partie = frame.partie;
        // The second field is left empty, so Float.parseFloat fails, OK shows the warning and the
        // dialog stays open.
        Configuration config = fillNewGame(2, "8", "");
        clickLater(config, "jButton1");
        assertEquals("Chaque champ doit contenir un nombre.", answerMessage());
        assertTrue(config.isShowing());
        clickLater(config, "jButton2");
        // Waits for the cancel handler before the checks.
        edt(() -> { });
        assertEquals(0, config.validation);
        // The earlier game and its four rows stay in place.
        assertSame(partie, frame.partie);
        assertEquals(4, ((JTable) field(frame, "table2")).getRowCount());
    }
}
