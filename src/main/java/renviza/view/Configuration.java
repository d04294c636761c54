/*
 * Dialog that collects the settings of a new game. It loads its labels from a properties file and
 * fills its ten inputs with the values a fresh Partie starts with. On OK it parses the inputs into
 * a new Partie, derives four outputs from them and creates one Agriculteur per farm. The three
 * public fields are written only after every field has parsed, so a bad entry or a cancel leaves
 * them as they were for the owner to read once the dialog has closed.
 */
package renviza.view;

import renviza.model.Agriculteur;
import renviza.model.Partie;
import renviza.tools.Dates;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Dialog that sets up a new game. Once it closes, validation is 1 if the game was confirmed, and
 * partie and myAgriObjects hold the new game and its farms.
 */
public class Configuration extends javax.swing.JDialog {

    /**
     * Stays 0 after cancel, after closing the window and after a parse failure; it is set to 1
     * only as the last step before a successful OK disposes the dialog.
     */
    public int validation = 0;
    /**
     * Null until OK succeeds; then it holds a Partie dated today, with its inputs and outputs
     * filled.
     */
    public Partie partie;
    /**
     * One farm per player, in order, replaced as a whole on each successful OK.
     */
    public ArrayList<Agriculteur> myAgriObjects;
    /**
     * Label bundle, loaded in the constructor before initComponents reads every title and label
     * from it.
     */
    private final Properties p = new Properties();

    /** Creates the dialog, labelled from the bundle file langage and prefilled from a new game. */
    public Configuration(java.awt.Frame parent, boolean modal, String langage) throws IOException {
        super(parent, modal);
        // Must come before initComponents, whose titles read the bundle; a missing or unreadable
        // file ends the constructor with its IOException.
        p.load(new FileInputStream(langage));
        initComponents();
        // A throwaway game used only for its starting values, which become the defaults the user
        // edits.
        Partie defaut = new Partie(Dates.date());
        jSpinner1.setValue(defaut.getInput_Nombre_Pionniers());
        jTextField1.setText("" + defaut.getInput_Parcelle_equilibre());
        jTextField2.setText("" + defaut.getInput_Parcelle_joueur_faire_chuter());
        jTextField3.setText("" + defaut.getInput_Surface_utile());
        jTextField4.setText("" + defaut.getInput_Quantite_Optimale());
        jTextField5.setText("" + defaut.getInput_Rock_Table_Depth());
        jTextField6.setText("" + defaut.getInput_Cout_Entretien_Parcelle());
        jTextField7.setText("" + defaut.getInput_Productivite_parcelle());
        jTextField8.setText("" + defaut.getInput_Taux_Change());
        jTextField9.setText("" + defaut.getInput_Cout_Forage());
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        // Farms from 1 to 10, starting at 10; the floor of 1 keeps the division by the number of
        // farms in the OK handler away from zero.
        jSpinner1 = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(10, 1, 10, 1));
        jTextField1 = new javax.swing.JTextField(8);
        jTextField2 = new javax.swing.JTextField(8);
        jTextField3 = new javax.swing.JTextField(8);
        jTextField4 = new javax.swing.JTextField(8);
        jTextField5 = new javax.swing.JTextField(8);
        jTextField6 = new javax.swing.JTextField(8);
        jTextField7 = new javax.swing.JTextField(8);
        jTextField8 = new javax.swing.JTextField(8);
        jTextField9 = new javax.swing.JTextField(8);
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog as cancel does, leaving validation at 0.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(p.getProperty("new_partie"));

        jPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Zero rows lets the grid take as many rows as needed, with two cells each: the label,
        // then its field.
        jPanel1.setLayout(new java.awt.GridLayout(0, 2, 10, 5));
        // One label from the bundle beside each field, in the order of the game's inputs.
        String[] cles = {"nombre_players", "nombre_parcels", "nombre_parcels_joueur", "surface_utile",
            "quantite_optimale_eau", "rock_tabledepth", "cout_entretien", "productivite_parcelle",
            "taux_change", "cout_forage"};
        // Must stay index for index with cles, so that entry i is the field labelled by key i.
        javax.swing.JComponent[] champs = {jSpinner1, jTextField1, jTextField2, jTextField3,
            jTextField4, jTextField5, jTextField6, jTextField7, jTextField8, jTextField9};
        for (int i = 0; i < cles.length; i++) {
            jPanel1.add(new javax.swing.JLabel(p.getProperty(cles[i])));
            jPanel1.add(champs[i]);
        }
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jButton1.setText(p.getProperty("valider"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);

        jButton2.setText(p.getProperty("annuler"));
        // Cancel only disposes the dialog; none of the public fields is touched.
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel2.add(jButton2);
        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Builds the game from the fields. The outputs follow the formulas of Partie's field
     * initialisers, computed here from the values entered.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Partie nouvelle = new Partie(Dates.date());
            // The spinner's integer model yields an Integer, so the cast holds.
            int nombre = (Integer) jSpinner1.getValue();
            nouvelle.setInput_Nombre_Pionniers(nombre);
            // The first three fields are floats. Float.parseFloat accepts surrounding spaces,
            // while the integer fields below need trim because Integer.parseInt rejects them.
            nouvelle.setInput_Parcelle_equilibre(Float.parseFloat(jTextField1.getText()));
            nouvelle.setInput_Parcelle_joueur_faire_chuter(Float.parseFloat(jTextField2.getText()));
            nouvelle.setInput_Surface_utile(Float.parseFloat(jTextField3.getText()));
            nouvelle.setInput_Quantite_Optimale(Integer.parseInt(jTextField4.getText().trim()));
            nouvelle.setInput_Rock_Table_Depth(Integer.parseInt(jTextField5.getText().trim()));
            nouvelle.setInput_Cout_Entretien_Parcelle(Integer.parseInt(jTextField6.getText().trim()));
            nouvelle.setInput_Productivite_parcelle(Integer.parseInt(jTextField7.getText().trim()));
            nouvelle.setInput_Taux_Change(Integer.parseInt(jTextField8.getText().trim()));
            nouvelle.setInput_Cout_Forage(Integer.parseInt(jTextField9.getText().trim()));
            // Example with surface 10 and optimum 5: the water area is 5 × 10 = 50.
            nouvelle.setOutput_Water_Area(nouvelle.getInput_Quantite_Optimale() * nouvelle.getInput_Surface_utile());
            // With equilibrium 8 and optimum 5, the recharge rate is 8 × 5 / 50 = 0.8, read back
            // through the getters just set.
            nouvelle.setOutput_Taux_Recharge(nouvelle.getInput_Parcelle_equilibre() * nouvelle.getInput_Quantite_Optimale() / nouvelle.getOutput_Water_Area());
            // Same inputs: the recharge quantity is 5 × 8 = 40.
            nouvelle.setOutput_Quantite_Recharge(nouvelle.getInput_Quantite_Optimale() * nouvelle.getInput_Parcelle_equilibre());
            // With 4 farms this gives 8 / 4 = 2 parcels a player; nombre is at least 1 by the
            // spinner's range.
            nouvelle.setOutput_Nb_Parcelle_Equ_ParJoueur(nouvelle.getInput_Parcelle_equilibre() / nombre);
            myAgriObjects = new ArrayList<Agriculteur>();
            // Farms are numbered from 1, each name being the bundle's label followed by a space
            // and the number, e.g. "Exploitation 1" to "Exploitation 4".
            for (int i = 1; i <= nombre; i++) {
                myAgriObjects.add(new Agriculteur(p.getProperty("exploitation") + " " + i));
            }
            // Published only after every parse and computation has succeeded, then validation,
            // then dispose, which lets a modal caller resume.
            partie = nouvelle;
            validation = 1;
            dispose();
        } catch (NumberFormatException ex) {
            // An empty or non-numeric field keeps the dialog open for correction.
            JOptionPane.showMessageDialog(this, p.getProperty("message_nombre"), "ERROR", JOptionPane.WARNING_MESSAGE);
        }
    }
    // Variables declaration
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JSpinner jSpinner1;
    /**
     * jTextField1 to jTextField9 hold, in order, Parcelle_equilibre, Parcelle_joueur_faire_chuter,
     * Surface_utile, Quantite_Optimale, Rock_Table_Depth, Cout_Entretien_Parcelle,
     * Productivite_parcelle, Taux_Change and Cout_Forage.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField jTextField9;
}
