package renviza.view;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer that wraps the column title on as many lines as the column width needs.
 */
public class MultiLineHeaderRenderer extends JTextArea implements TableCellRenderer {

    /**
     * One instance paints every header cell, so each call resets all of its state.
     */
    public MultiLineHeaderRenderer() {
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(true);
        // Uses the look-and-feel header border so that wrapped headers match plain ones.
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        JTableHeader header = table.getTableHeader();
        setFont(header.getFont());
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        // A null title shows as an empty cell.
        setText(value == null ? "" : value.toString());
        // The width comes from the column, so the text area wraps at the column's edge.
        setSize(table.getColumnModel().getColumn(column).getWidth(), getPreferredSize().height);
        return this;
    }
}
