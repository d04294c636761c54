package renviza.view;

import renviza.tools.Fsplit;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Dialog that prepares the supports of a session: for a number of participants it shows how many
 * agents, farmers and pairs Fsplit gives.
 */
public class Support extends javax.swing.JDialog {

    private final Properties p = new Properties();

    /** Creates the dialog, labelled from the bundle file langage. */
    public Support(java.awt.Frame parent, boolean modal, String langage) throws IOException {
        super(parent, modal);
        p.load(new FileInputStream(langage));
        initComponents();
        // Fills the labels for the spinner's starting value before the first display.
        calculer();
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        // Starts at 10 participants and is bounded to 5 to 25. Outside that range a fresh Fsplit
        // returns 0, 0, 0.
        jSpinner1 = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(10, 5, 25, 1));
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(p.getProperty("menu_supports"));

        jPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel1.setLayout(new java.awt.GridLayout(0, 2, 10, 5));
        jPanel1.add(new javax.swing.JLabel(p.getProperty("participants")));
        jPanel1.add(jSpinner1);
        jPanel1.add(new javax.swing.JLabel(p.getProperty("agents")));
        jPanel1.add(jLabel1);
        jPanel1.add(new javax.swing.JLabel(p.getProperty("agriculteurs")));
        jPanel1.add(jLabel2);
        jPanel1.add(new javax.swing.JLabel(p.getProperty("binomes")));
        jPanel1.add(jLabel3);
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Every committed change of the spinner recomputes the split.
        jSpinner1.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                calculer();
            }
        });

        jButton1.setText(p.getProperty("fermer"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(jButton1, java.awt.BorderLayout.SOUTH);
    }

    /** Splits the chosen number of participants. */
    private void calculer() {
        // A new Fsplit each time: an instance keeps its last split and returns the same array.
        int[] repartition = new Fsplit().compute((Integer) jSpinner1.getValue());
        // Index 0 counts agents, 1 farmers and 2 pairs. For example, 13 participants give 3, 10
        // and 0.
        jLabel1.setText("" + repartition[0]);
        jLabel2.setText("" + repartition[1]);
        jLabel3.setText("" + repartition[2]);
    }
    // Variables declaration
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSpinner jSpinner1;
}
