package renviza.view;

import java.awt.Color;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the computed, read-only columns on a fixed background colour.
 */
public class ColoredTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * This one instance paints every cell of its columns, so the colour is set once here.
     */
    public ColoredTableCellRenderer() {
        // DefaultTableCellRenderer keeps this as the background of every unselected cell.
        setBackground(new Color(220, 235, 245));
    }
}
