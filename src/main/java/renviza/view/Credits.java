package renviza.view;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Window showing the credits text of the bundle file langage. Closing it disposes only this window.
 */
public class Credits extends javax.swing.JFrame {

    public Credits(String langage) throws IOException {
        Properties p = new Properties();
        // An unreadable bundle file throws here, before any window is shown.
        p.load(new FileInputStream(langage));
        // The main frame stays open when this window closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(p.getProperty("credits"));
        jTextArea1 = new javax.swing.JTextArea(p.getProperty("texte_credits"));
        jTextArea1.setEditable(false);
        jTextArea1.setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 15, 15, 15));
        getContentPane().add(jTextArea1, java.awt.BorderLayout.CENTER);
        pack();
        // A null parent centres the window on the screen.
        setLocationRelativeTo(null);
    }
    // Variables declaration
    private javax.swing.JTextArea jTextArea1;
}
