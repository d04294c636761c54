/*
 * Plays two turns of a four-farm game, opens the chart tab and checks both the written chart.jpg
 * and the points behind it.
 */
package renviza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

public class ChartTest extends FrameTestBase {

    @Test
    public void chartTabShowsTheWaterTableOfEachTurn() throws Exception {
        // water area 5 x 10 = 50, recharge 2 x 5 / 50 = 0.2
        newGame(4, "2", "3", "10", "5");
        // Validates turn 1, moves on to turn 2, then validates that turn.
        click("jButton1");
        click("jButton5");
        click("jButton1");
        File chart = new File("chart.jpg");
        // Removed so that the read below only sees the file written when the tab is selected.
        chart.delete();
        JTabbedPane tabs = field(frame, "jTabbedPane1");
        edt(() -> tabs.setSelectedIndex(1));

        BufferedImage image = ImageIO.read(chart);
        assertTrue(image.getWidth() > 900);
        ImageIcon shown = (ImageIcon) ((JLabel) field(frame, "jLabel4")).getIcon();
        // The tab's label shows the file at its saved width.
        assertEquals(image.getWidth(), shown.getIconWidth());

        Properties p = new Properties();
        p.load(new FileInputStream("francais.properties"));
        // Series 0 follows the withdrawals and series 1 the recharge.
        XYSeriesCollection data = new Graphique().donnees(frame.partie, frame.tour, p);
        // each turn the table sinks 0.4 under the withdrawals and rises 0.2 with the recharge
        assertEquals(2, data.getItemCount(0));
        // Two validated turns give points at x 1 and 2.
        assertEquals(2.0, data.getXValue(0, 1), 0);
        assertEquals(0.4, data.getYValue(0, 0), 1e-6);
        assertEquals(0.6, data.getYValue(0, 1), 1e-6);
        assertEquals(0.2, data.getYValue(1, 0), 1e-6);
        assertEquals(0.4, data.getYValue(1, 1), 1e-6);
    }
}
