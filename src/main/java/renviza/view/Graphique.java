package renviza.view;

import renviza.model.Partie;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtils;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Draws the water table depth turn by turn into chart.jpg in the working directory.
 */
public class Graphique {

    /**
     * Overwrites chart.jpg on each call. tour is the zero-based index of the last turn drawn.
     */
    public void graphiquer(Partie partie, int tour, String langage) throws IOException {
        Properties p = new Properties();
        p.load(new FileInputStream(langage));
        JFreeChart chart = ChartFactory.createXYLineChart(p.getProperty("profondeur_nappe"),
                p.getProperty("tour"), p.getProperty("profondeur_nappe"), donnees(partie, tour, p));
        // Depth grows downwards, as in a well.
        chart.getXYPlot().getRangeAxis().setInverted(true);
        // Turns are whole numbers, so the axis shows no fractional ticks.
        chart.getXYPlot().getDomainAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // Points as well as lines, so that a single turn shows.
        ((XYLineAndShapeRenderer) chart.getXYPlot().getRenderer()).setDefaultShapesVisible(true);
        // The chart is written at 980 by 440 pixels and replaces any earlier chart.jpg.
        ChartUtils.saveChartAsJPEG(new File("chart.jpg"), chart, 980, 440);
    }

    /**
     * One point a turn, turns 1 to tour + 1: the depth after the turn's withdrawals and after the
     * recharge. Before any game there is nothing to draw.
     */
    XYSeriesCollection donnees(Partie partie, int tour, Properties p) {
        XYSeries prelevements = new XYSeries(p.getProperty("nappe_prelevements"));
        XYSeries recharge = new XYSeries(p.getProperty("nappe_recharge"));
        // With a null partie the loop never runs, and both series stay empty. Turn i is plotted at
        // x = i + 1, so tour 1 gives points at 1 and 2.
        for (int i = 0; partie != null && i <= tour; i++) {
            prelevements.add(i + 1, partie.gettableDepth(i));
            recharge.add(i + 1, partie.gettableDepthfinal(i));
        }
        // Series 0 holds the withdrawals and series 1 the recharge.
        XYSeriesCollection collection = new XYSeriesCollection(prelevements);
        collection.addSeries(recharge);
        return collection;
    }
}
