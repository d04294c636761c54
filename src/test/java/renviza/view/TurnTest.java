/*
 * Drives the game window through its Swing widgets to check one turn cycle: validating water and
 * well depths, moving to the next or previous turn, starting over, saving to an Excel workbook and
 * switching language. Each test types values into tables by name, clicks buttons, then reads
 * cells, frame fields and labels back. Actions that open a message or dialog are clicked without
 * waiting, so the test thread can read and answer that window while the handler is still running.
 */
package renviza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

public class TurnTest extends FrameTestBase {

    /**
     * Four farms on a water area of 4 x 1, recharge 1; farms 3 and 4 have wells of 20. The first
     * layer is shared by all four, the second only by the deeper two.
     */
    private void playFirstTurn() throws Exception {
        newGame(4, "1", "3", "1", "4");
        type("table2", 20, 2, 2);
        type("table2", 20, 3, 2);
        click("jButton1");
    }

    /**
     * Text of the turn label, which reads "Tour 1" while the turn counter is 0.
     */
    private String label() throws Exception {
        return ((JLabel) field(frame, "jLabel2")).getText();
    }

    @Test
    public void validateSharesWaterByWellDepthAndRefusesTooMuchWater() throws Exception {
        newGame(4, "1", "3", "1", "4");
        type("jTable1", 5, 0, 0);
        // Clicked without waiting, because the refusal shows a message that must be answered
        // before the handler returns.
        clickLater(frame, "jButton1");
        assertEquals("L'eau demandée dépasse le nombre de parcelles multiplié par la quantité optimale.", answerMessage());
        // After the refusal nothing is recorded for the first farm and the next-turn button stays
        // off, so a turn cannot advance past a failed validation.
        assertEquals(0, (int) frame.val.get(0));
        assertFalse(((JButton) field(frame, "jButton5")).isEnabled());

        type("jTable1", 4, 0, 0);
        type("table2", 20, 2, 2);
        type("table2", 20, 3, 2);
        click("jButton1");
        // The two rows given wells of 20 (rows 2 and 3) get 3 units and 6 money back; the two
        // shallow rows get 1 unit and -2.
        int[] received = {1, 1, 3, 3};
        int[] moneyBack = {-2, -2, 6, 6};
        for (int i = 0; i < 4; i++) {
            assertEquals(received[i], cell("table3", i, 0));
            assertEquals(moneyBack[i], cell("table3", i, 1));
        }
        // Entry 0 of the depth table is 2 before this turn's draw and 1 after it.
        assertEquals(2f, frame.partie.gettableDepth(0), 0f);
        assertEquals(1f, frame.partie.gettableDepthfinal(0), 0f);
    }

    @Test
    public void nextTurnCarriesTheAdditionsAndWantsMultiplesOfTen() throws Exception {
        playFirstTurn();
        type("jTable2", 25, 0, 0);
        // Additions are checked when moving to the next turn, and a refused addition leaves the
        // turn counter untouched.
        clickLater(frame, "jButton5");
        assertEquals("La profondeur ajoutée doit être un multiple de 10.", answerMessage());
        assertEquals(0, frame.tour);

        type("jTable2", 30, 0, 0);
        type("jTable2", 2, 1, 1);
        click("jButton5");
        assertEquals(1, frame.tour);
        assertEquals("Tour 2", label());
        // The additions typed into jTable2 are carried into table2 columns 2 and 3 for the next
        // turn, and jTable2 is emptied for new entries.
        assertEquals(40, cell("table2", 0, 2));
        assertEquals(3, cell("table2", 1, 3));
        assertEquals(12, cell("jTable1", 1, 0));
        assertEquals(0, ((JTable) field(frame, "jTable2")).getRowCount());
    }

    @Test
    public void previousTurnShowsTheEarlierTurnAgain() throws Exception {
        playFirstTurn();
        // Farm 4 gets an addition, so the test can also check that going back restores this entry.
        type("jTable2", 10, 3, 0);
        click("jButton5");
        click("jButton1");
        // jButton4 steps back one turn after the second turn has been validated.
        click("jButton4");
        assertEquals(0, frame.tour);
        assertEquals("Tour 1", label());
        assertEquals(20, cell("table2", 3, 2));
        assertEquals(3, cell("table3", 3, 0));
        assertEquals(6, cell("table3", 3, 1));
        assertEquals(10, cell("jTable2", 3, 0));
        // On the first turn there is no earlier turn, so the previous-turn button is off.
        assertFalse(((JButton) field(frame, "jButton4")).isEnabled());
    }

    @Test
    public void newGameDuringAGameStartsWithBothTurnButtonsOff() throws Exception {
        playFirstTurn();
        click("jButton5");
        click("jButton1");
        // Starting a game after a turn has been advanced and validated must reset both turn
        // buttons.
        newGame(2, "1", "3", "1", "4");
        assertFalse(((JButton) field(frame, "jButton4")).isEnabled());
        assertFalse(((JButton) field(frame, "jButton5")).isEnabled());
    }

    @Test
    public void saveWritesTheGameToTheChosenWorkbook() throws Exception {
        playFirstTurn();
        File file = File.createTempFile("partie", ".xls");
        // The save item opens a file chooser in a dialog, so it is clicked without waiting; the
        // chooser is then found in that dialog and approved on the event thread.
        clickLater(frame, "jMenuItem1");
        JFileChooser chooser = find(waitWindow(JDialog.class), JFileChooser.class);
        edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        assertEquals("Le fichier Excel a été enregistré.", answerMessage());

        Workbook book = Workbook.getWorkbook(file);
        Sheet general = book.getSheet("GeneralData");
        // jxl's getCell takes the column first and then the row, so (1, 2) is the second column of
        // the third row.
        assertEquals("Nombre d'exploitations", general.getCell(0, 2).getContents());
        assertEquals("4", general.getCell(1, 2).getContents());
        assertEquals("4", general.getCell(1, 10).getContents());
        Sheet partie = book.getSheet("Partie");
        // In the Partie sheet, row 2 holds the farm headings and row 3 the first turn's well
        // depths; rows 6 and 7 match table3's water received and money back for the same farms.
        assertEquals("Exploitation 3", partie.getCell(4, 2).getContents());
        assertEquals("Tour1", partie.getCell(0, 3).getContents());
        assertEquals("20", partie.getCell(4, 3).getContents());
        assertEquals("3", partie.getCell(4, 6).getContents());
        assertEquals("-2", partie.getCell(2, 7).getContents());
        // The workbook is closed before the temporary file is deleted.
        book.close();
        file.delete();
    }

    @Test
    public void languageMenuRelabelsMenusButtonsAndHeaders() throws Exception {
        playFirstTurn();
        // The tables are taken before switching, so the checks show that the existing columns are
        // relabeled in place.
        JTable table2 = field(frame, "table2");
        JTable table3 = field(frame, "table3");
        click("jMenuItem4");
        assertEquals("Game", frame.getJMenuBar().getMenu(0).getText());
        assertEquals("Validate", ((JButton) field(frame, "jButton1")).getText());
        assertEquals("Farm", table2.getColumnModel().getColumn(1).getHeaderValue());
        assertEquals("Water received", table3.getColumnModel().getColumn(0).getHeaderValue());
        // jMenuItem3 switches back to French.
        click("jMenuItem3");
        assertEquals("Partie", frame.getJMenuBar().getMenu(0).getText());
        assertEquals("Exploitation", table2.getColumnModel().getColumn(1).getHeaderValue());
    }

    /** Clicked on the event thread and waited for, so an exception of the handler fails the test. */
    @Test
    public void languageMenuBeforeAGameAndBeforeTheFirstValidation() throws Exception {
        JMenuItem english = field(frame, "jMenuItem4");
        JMenuItem french = field(frame, "jMenuItem3");
        // Switching with no game open must still relabel the menu bar.
        edt(() -> english.doClick(0));
        assertEquals("Game", frame.getJMenuBar().getMenu(0).getText());
        newGame(2, "1", "3", "1", "4");
        edt(() -> french.doClick(0));
        JTable table2 = field(frame, "table2");
        assertEquals("Exploitation", table2.getColumnModel().getColumn(1).getHeaderValue());
        click("jButton1");
        // table3 is read after the first validation; its header follows the French chosen before
        // it.
        JTable table3 = field(frame, "table3");
        assertEquals("Eau reçue", table3.getColumnModel().getColumn(0).getHeaderValue());
    }
}
