/*
 * Runs the main Swing window of a turn-based game in which each Agriculteur row has a drilling
 * depth, a number of parcels and a water request. A modal setup dialog creates the Partie and the
 * farm list, and Valider hands the current turn's inputs to ClassControler.waterManagment, whose
 * per-farm results (water received, money back) appear beside editable cells for added depth and
 * added parcels. The counter tour indexes every per-turn value stored in the Agriculteur objects,
 * and val records which turns were validated, so the previous and next buttons either replay
 * stored results or open a fresh turn. Each pair of tables shares one model, with its leading
 * columns moved into a fixed row-header table of the scroll pane. All visible texts come from the
 * properties file named by langage, which the handlers reread from the working directory, so
 * switching language changes that name and relabels the components.
 */
package renviza.view;

import renviza.model.Agriculteur;
import renviza.model.Partie;
import renviza.tools.ClassControler;
import renviza.tools.FichierExcel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class RenvizaFrame extends javax.swing.JFrame {

    /**
     * Name of the properties file, resolved against the working directory, from which the handlers
     * reload the interface texts; the two language menu items swap it between the French and the
     * anglais bundle files.
     */
    String langage = "francais.properties";
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    static Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel jLabel4;
    /**
     * Editability per column of the five-column data model built by charger_nouvelle_partie: only
     * index 4, the water request, can be edited, while the icon, name, depth and parcel columns
     * are read-only.
     */
    final boolean[] canEdit = new boolean[]{
        false, false, false, false, true
    };
    /**
     * Game settings taken from the setup dialog; read for the number of farms and the optimal
     * water quantity per parcel.
     */
    public Partie partie;
    /**
     * One Agriculteur per table row, in row order; actualiserInformation replaces this list with
     * the one returned by waterManagment.
     */
    public ArrayList<Agriculteur> myAgriObjects;
    public ClassControler controler;
    /**
     * Per-turn validation flags indexed by tour: 1 once Valider succeeded for that turn, 0
     * otherwise. charger_nouvelle_partie appends 100 zeros, so turns 0 to 99 have a flag.
     */
    public List<Integer> val = new ArrayList<Integer>();
    /**
     * Most recently built table model; every rebuild replaces it, and the tables keep their own
     * reference to the model they were given.
     */
    public AbstractTableModel model;
    /**
     * Zero-based current turn; labels show tour + 1, and every per-turn getter and setter on
     * Agriculteur is called with it.
     */
    public int tour = 0;
    public int touractuelle = 0;
    private final javax.swing.JButton jButton2;
    private final javax.swing.JButton jButton3;
    /**
     * Fixed row-header table for jTable1, sharing its model and showing the icon, name, depth and
     * parcel columns; null until the first game is loaded.
     */
    private javax.swing.JTable table2;
    /**
     * Fixed row-header table for jTable2, sharing the results model and showing water received and
     * money back.
     */
    private javax.swing.JTable table3;
    /** Set once jTable2 has its mouse and key listeners; they act on whatever model it holds. */
    private boolean jTable2ListenersAdded = false;

    /** Creates the main window and loads the interface texts. */
    public RenvizaFrame() throws IOException {
        // The components must exist before chargeConfiguration sets their texts and the tab titles
        // by position.
        initComponents();
        ImageIcon image = new ImageIcon(getClass().getResource("/pics/uved.PNG"));
        this.setIconImage(image.getImage());
        // Throws IOException when the bundle file is missing, which main treats as fatal.
        chargeConfiguration();
        jButton2 = new javax.swing.JButton();
        jButton2.setBackground(Color.gray);
        jButton2.setVisible(false);
        jButton3 = new javax.swing.JButton();
        jButton3.setBackground(new Color(0, 143, 155));
        jButton3.setVisible(false);
        jPanel2.add(jButton2);
        jPanel2.add(jButton3);

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu2 = new javax.swing.JMenu();
        jMenuItem5 = new JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenu3 = new javax.swing.JMenu();

        // Closing the window ends the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Renviza");
        // Kept on top only until main has shown the window; main then turns this off.
        setAlwaysOnTop(true);
        setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setAutoscrolls(true);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pics/uved_strip.png"))); // NOI18N
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel1.setAlignmentY(0.0F);
        jLabel1.setAutoscrolls(true);
        jLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        jLabel1.setInheritsPopupMenu(false);
        jLabel1.setPreferredSize(new java.awt.Dimension(900, 90));
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        // The listener is registered before the tabs exist, so adding the first tab fires it with
        // index 0, which does nothing; only selecting index 1 renders the chart.
        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jScrollPane1.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Donées Exploitation", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12)));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(462, 420));

        // Empty until a game is loaded; charger_nouvelle_partie installs the real five-column
        // model.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        jTable1.setRowSelectionAllowed(false);
        jTable1.setUpdateSelectionOnSort(false);
        jScrollPane1.setViewportView(jTable1);

        jScrollPane2.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Resultàts", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12)));
        jScrollPane2.setPreferredSize(new java.awt.Dimension(100, 420));

        // Placeholder with four empty rows and no columns; replaced by an empty model when a game
        // starts and by the results model after validation.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{{}, {}, {}, {}},
                new String[]{}));
        jScrollPane2.setViewportView(jTable2);

        jButton1.setText("Valider");
        // Valider, previous and next stay disabled until a game is loaded; charger_nouvelle_partie
        // then enables only Valider.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton4.setText("<<Precedent tour");
        jButton4.setAlignmentY(0.0F);
        jButton4.setEnabled(false);
        jButton4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setText("Suivant tour>>");
        jButton5.setEnabled(false);
        jButton5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false).add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 435, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup().add(jLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 331, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 26, Short.MAX_VALUE).add(jButton1).add(13, 13, 13))).add(18, 18, 18).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(jButton4).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jButton5)).add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 518, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap(22, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(11, 11, 11).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(jButton4).add(jButton5).add(jButton1)).add(jLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The title is set later by chargeConfiguration through its position, so tab 0 must stay
        // the data tab and tab 1 the chart tab.
        jTabbedPane1.addTab("", jPanel1);

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setLayout(new java.awt.BorderLayout());

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel3.add(jLabel4, java.awt.BorderLayout.CENTER);

        // Chart tab; its label jLabel4 receives the rendered image in jTabbedPane1StateChanged.
        jTabbedPane1.addTab("tab2", jPanel3);

        // jLabel2 shows the current turn number in red above the tabs.
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel2.setForeground(new java.awt.Color(204, 0, 0));

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(427, 427, 427).add(jLabel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 222, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jTabbedPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 1008, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 3104, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap(68, Short.MAX_VALUE)));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 102, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jLabel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(jTabbedPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 500, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addContainerGap(75, Short.MAX_VALUE)));

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        jMenu2.setText("Partie");
        jMenu2.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jMenu2MouseClicked(evt);
            }
        });

        // Opens the Support dialog with the current bundle name.
        jMenuItem5.setText("Preparation des supports");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem5);

        // Opens the setup dialog and, on confirmation, starts a new game.
        jMenuItem2.setText("New Partie");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem2);

        // Exports the game to a file chosen by the user through FichierExcel.
        jMenuItem1.setText("Enrigestrer partie");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem1);

        jMenuBar1.add(jMenu2);

        jMenuItem3.setText("Français");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);

        jMenuItem4.setText("Anglais");
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem4);

        jMenuBar1.add(jMenu1);

        // The placeholder text is replaced by the bundle's "credits" entry; a mouse click on this
        // menu opens the credits window.
        jMenu3.setText("jMenu3");
        jMenu3.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jMenu3MouseClicked(evt);
            }
        });
        jMenu3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenu3ActionPerformed(evt);
            }
        });
        jMenuBar1.add(jMenu3);

        setJMenuBar(jMenuBar1);

        // Packs to preferred sizes, but main then sets a fixed window size.
        pack();
    }

    /**
     * Loads the bundle and copies its entries onto the menus, tab titles, table borders and
     * buttons. Properties.getProperty returns null for a missing key, which leaves that component
     * without text; a missing file throws and nothing is relabelled.
     */
    public void chargeConfiguration() throws IOException {

        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
        jMenu2.setText(p.getProperty("partie"));
        jMenu3.setText(p.getProperty("credits"));
        // Titles by position: index 0 is the data tab, index 1 the chart tab.
        jTabbedPane1.setTitleAt(0, p.getProperty("donnees"));
        jTabbedPane1.setTitleAt(1, p.getProperty("graphique"));
        jMenu1.setText(p.getProperty("langage"));
        jMenuItem2.setText(p.getProperty("new_partie"));
        jMenuItem1.setText(p.getProperty("enrigestrer"));
        jMenuItem3.setText(p.getProperty("francais"));
        jMenuItem4.setText(p.getProperty("anglais"));
        jMenuItem5.setText(p.getProperty("menu_supports"));
        jScrollPane1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, p.getProperty("tableau_contenu"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12)));
        jScrollPane2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, p.getProperty("tableau_resultat"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12)));
        jButton1.setText(p.getProperty("valider"));
        jButton4.setText(p.getProperty("precedent_tour"));
        jButton5.setText(p.getProperty("suivant_tour"));
    }

    /**
     * Relabels the data-side headers from the current bundle; only the header values change, the
     * columns and their data stay as they are.
     */
    public void changer_header_table1() throws FileNotFoundException, IOException {
        // Before any game there is no table2; charger_nouvelle_partie labels it from the bundle.
        if (table2 == null) {
            return;
        }
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
        // Indexes are positions in table2's own column model: 0 icon, 1 name, 2 depth, 3 parcels;
        // the icon column keeps an empty header.
        table2.getColumnModel().getColumn(1).setHeaderValue(p.getProperty("exploitation"));
        table2.getColumnModel().getColumn(2).setHeaderValue(p.getProperty("profondeurforage"));
        table2.getColumnModel().getColumn(3).setHeaderValue(p.getProperty("parcels"));
        // After the first four columns move into table2, the water request (model column 4) is
        // jTable1's only column, at view index 0.
        jTable1.getColumnModel().getColumn(0).setHeaderValue(p.getProperty("eau"));

    }

    public void changer_header_table2() throws FileNotFoundException, IOException {
        // table3 exists once a game starts and has columns once its turn is validated. Until then
        // there is nothing to relabel: the results get their headers from the bundle when built.
        if (table3 == null || table3.getColumnCount() == 0) {
            return;
        }
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
        // table3 shows model columns 0 and 1; jTable2 keeps model columns 2 and 3, now at its view
        // positions 0 and 1.
        table3.getColumnModel().getColumn(0).setHeaderValue(p.getProperty("quantite_recu"));
        table3.getColumnModel().getColumn(1).setHeaderValue(p.getProperty("money_back"));
        jTable2.getColumnModel().getColumn(0).setHeaderValue(p.getProperty("addprofondeurforage"));
        jTable2.getColumnModel().getColumn(1).setHeaderValue(p.getProperty("addparcels"));

    }

    /**
     * Checks the water requests of the current turn and, when every request fits its limit, marks
     * the turn as validated and computes its results.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        Properties p = new Properties();
        // If the bundle cannot be read, the error is logged and the check still runs; a warning
        // would then show without its text.
        try (FileInputStream in = new FileInputStream(langage)) {
            p.load(in);
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Ends an open edit so the value being typed reaches the model before it is read.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        int depassement = 0;
        // Each request must not exceed parcels times the optimal quantity. Example: 3 parcels with
        // an optimum of 200 give a limit of 600; a request of 650 shows the warning, 600 passes.
        // The first offending row stops the loop.
        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            System.out.println("nombre d'eau=" + jTable1.getValueAt(i, 0).toString());
            System.out.println("multiplication=" + Float.parseFloat(table2.getValueAt(i, 3).toString()) * partie.getInput_Quantite_Optimale());
            if (Float.parseFloat(jTable1.getValueAt(i, 0).toString()) > Float.parseFloat(table2.getValueAt(i, 3).toString()) * partie.getInput_Quantite_Optimale()) {
                JOptionPane.showMessageDialog(this, p.getProperty("message_eau_demande"), "ERROR", JOptionPane.WARNING_MESSAGE);
                depassement = 1;
                break;
            }
        }
        if (depassement == 0) {

            // Marks this turn, so moving forward onto it later replays the stored results instead
            // of clearing the result tables.
            val.set(tour, 1);
            // Each of the two calls rereads the inputs and runs waterManagment for the same turn;
            // the result tables left on screen are those built by the second call.
            actualiserInformation();
            actualiserInformation();

            // Moving to the next turn needs results, so next is enabled only here and on replay.
            jButton5.setEnabled(true);
        }
    }

    /**
     * Copies this turn's depth, parcels and request from the tables into the farm objects, lets
     * ClassControler compute the results, then rebuilds the results view as one four-column model
     * (received, money back, added depth, added parcels) split between table3 and jTable2.
     */
    public void actualiserInformation() {

        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(langage)) {
            p.load(in);
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Shown again after charger_nouvelle_partie hid it.
        jTable2.setVisible(true);
        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            // Integer.parseInt needs whole-number text: a value such as "12.5" throws
            // NumberFormatException and stops the whole update before any result is computed.
            myAgriObjects.get(i).setDepth(tour, Integer.parseInt(table2.getValueAt(i, 2).toString()));
            myAgriObjects.get(i).setParcels(tour, Integer.parseInt(table2.getValueAt(i, 3).toString()));
            myAgriObjects.get(i).setAsked(tour, Integer.parseInt(jTable1.getValueAt(i, 0).toString()));
        }
        System.out.println("numeroooo" + myAgriObjects.size());
        // A fresh controller for each update; waterManagment receives the turn, the game and the
        // farms, and its returned list replaces myAgriObjects, so every later read uses that list.
        controler = new ClassControler();

        myAgriObjects = controler.waterManagment(tour, partie, myAgriObjects);


        jTable1.repaint();
        table2.repaint();


        // Row i holds farm i; columns 0 and 1 are computed results, columns 2 and 3 the additions
        // the player enters for the next turn.
        Object donnees_tableau1[][] = new Object[partie.getInput_Nombre_Pionniers()][4];


        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            donnees_tableau1[i][0] = myAgriObjects.get(i).getReceived(tour);
            donnees_tableau1[i][1] = myAgriObjects.get(i).getMoney_back(tour);
            donnees_tableau1[i][2] = myAgriObjects.get(i).getAdd_drilling_depth(tour);
            donnees_tableau1[i][3] = myAgriObjects.get(i).getAdd_parcels(tour);

        }
        final String[] nom_colonnes1 = {
            p.getProperty("quantite_recu"), p.getProperty("money_back"),
            p.getProperty("addprofondeurforage"), p.getProperty("addparcels"),};
        // Only the two addition columns accept edits.
        final boolean[] canEdit = new boolean[]{
            false, false, true, true};
        // Model backed by the local array: setValueAt writes straight into it, so edits made
        // through jTable2 or table3 land in the same array.
        model = new AbstractTableModel() {

            @Override
            public int getColumnCount() {
                return nom_colonnes1.length;
            }

            @Override
            public int getRowCount() {
                return donnees_tableau1.length;
            }

            @Override
            public String getColumnName(int col) {
                return nom_colonnes1[col];
            }

            @Override
            public void setValueAt(Object o, int row, int col) {

                donnees_tableau1[row][col] = o;
            }

            @Override
            public Object getValueAt(int row, int col) {

                return donnees_tableau1[row][col];
            }

            @Override
            public Class getColumnClass(int col) {

                // A column's class is that of its row-0 value, which JTable uses to pick renderer
                // and editor; row 0 must exist and hold a non-null value.
                return donnees_tableau1[0][col].getClass();
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        };


        // setModel rebuilds jTable2's columns from the model, so it briefly shows all four before
        // two are moved out below.
        jTable2.setModel(model);
        jTable2.getTableHeader().setPreferredSize(new Dimension(300, 40));
        MultiLineHeaderRenderer renderer_h = new MultiLineHeaderRenderer();
        Enumeration<TableColumn> e = jTable2.getColumnModel().getColumns();
        while (e.hasMoreElements()) {
            e.nextElement().setHeaderRenderer(renderer_h);

        }

        // the first two columns move into a fixed row header table
        table3 = new javax.swing.JTable(model);
        table3.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table3.getTableHeader().setUpdateTableInRealTime(false);
        TableColumnModel tcm = jTable2.getColumnModel();
        TableColumnModel tcm2 = new DefaultTableColumnModel();
        // Each removal at index 0 shifts the next column to index 0, so the two removals take
        // model columns 0 and 1 and leave jTable2 with columns 2 and 3.
        TableColumn col = tcm.getColumn(0);
        tcm.removeColumn(col);
        tcm2.addColumn(col);
        col = tcm.getColumn(0);
        tcm.removeColumn(col);
        tcm2.addColumn(col);

        table3.setRowHeight(35);
        tcm2.getColumn(0).setPreferredWidth(90);
        tcm2.getColumn(1).setPreferredWidth(90);
        // Replaces the four columns table3 created from the model with only the two moved ones.
        table3.setColumnModel(tcm2);

        jTable2.setRowHeight(35);
        // The row header's viewport width follows table3's preferred size, which comes from its
        // two 90-pixel columns.
        table3.setPreferredScrollableViewportSize(table3.getPreferredSize());
        table3.getTableHeader().setReorderingAllowed(false);
        jTable2.getTableHeader().setReorderingAllowed(false);
        table3.getTableHeader().setEnabled(false);
        jTable2.getTableHeader().setEnabled(false);

        // As the row header, table3 scrolls vertically with jTable2 but stays fixed horizontally,
        // and its header fills the upper-left corner above it.
        jScrollPane2.setRowHeaderView(table3);
        jScrollPane2.setEnabled(false);
        jScrollPane2.setCorner(jScrollPane2.UPPER_LEFT_CORNER, table3.getTableHeader());




        // jTable2 lives as long as the frame, so its mouse and key listeners are added only once.
        if (!jTable2ListenersAdded) jTable2.addMouseListener(new MouseAdapter() {

            // A click on an editable cell opens its editor at once and selects its text, so typing
            // replaces the old value.
            @Override
            public void mouseClicked(MouseEvent e) {
                Point p = e.getPoint();

                int col = jTable2.columnAtPoint(p);
                int row = jTable2.rowAtPoint(p);
                if (jTable2.isCellEditable(row, col)) {
                    jTable2.editCellAt(row, col);
                    jTable2.getEditorComponent().requestFocus();
                }
                Component cell = jTable2.getEditorComponent();
                if (cell instanceof JTextField) {
                    ((JTextField) cell).selectAll();
                }
            }
        });
        if (!jTable2ListenersAdded) jTable2.addKeyListener(new KeyAdapter() {

            // Tab is rewritten to Enter on key press, so the table's key bindings handle Tab as
            // they handle Enter.
            @Override
            public void keyPressed(KeyEvent e) {

                if (e.getKeyCode() == KeyEvent.VK_TAB) {
                    e.setKeyCode(KeyEvent.VK_ENTER);
                }
            }

            // Consumes typed characters other than digits and backspace that reach the table
            // itself, before its bindings can start an edit with them.
            public void keyTyped(KeyEvent ke) {
                char caracter = ke.getKeyChar();
                // If its is a number, it is ok else not
                if (!((caracter >= '0') && (caracter <= '9')
                        || (caracter == KeyEvent.VK_BACK_SPACE))) {
                    ke.consume();
                }

            }

            @Override
            public void keyReleased(KeyEvent e) {
                int col;
                int row;
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_ENTER:
                        col = jTable2.getSelectedColumn();
                        row = jTable2.getSelectedRow();
                        jTable2.editCellAt(row, col);
                        jTable2.getEditorComponent().requestFocus();
                        Component cell = jTable2.getEditorComponent();
                        if (cell instanceof JTextField) {
                            JTextField c = (JTextField) cell;
                            c.selectAll();
                        }
                        break;
                    case KeyEvent.VK_TAB:
                        col = jTable2.getSelectedColumn();
                        row = jTable2.getSelectedRow();
                        jTable2.editCellAt(row, col);
                        jTable2.getEditorComponent().requestFocus();
                        cell = jTable2.getEditorComponent();
                        if (cell instanceof JTextField) {
                            JTextField c = (JTextField) cell;
                            c.selectAll();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Set after both listeners exist; the two rebuilding methods check it, so whichever runs
        // first attaches them.
        jTable2ListenersAdded = true;
        // Writes the results through table3 into the shared array; they are read back as int in
        // the next loop.
        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            System.out.println("received" + myAgriObjects.get(i).getReceived(tour));
            table3.setValueAt(myAgriObjects.get(i).getReceived(tour), i, 0);
            table3.setValueAt(myAgriObjects.get(i).getMoney_back(tour), i, 1);
            System.out.println("money" + myAgriObjects.get(i).getMoney_back(tour));
        }
        // Results must print as whole numbers: text such as "40.0" makes Integer.parseInt throw
        // here.
        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            myAgriObjects.get(i).setReceived(tour, Integer.parseInt(table3.getValueAt(i, 0).toString()));
            myAgriObjects.get(i).setMoney_back(tour, Integer.parseInt(table3.getValueAt(i, 1).toString()));
        }
        // The two result columns are new on every rebuild, so they need the coloured renderer set
        // again.
        DefaultTableCellRenderer renderer = new ColoredTableCellRenderer();
        table3.getColumnModel().getColumn(0).setCellRenderer(renderer);
        table3.getColumnModel().getColumn(1).setCellRenderer(renderer);
        table3.repaint();




        System.out.print(myAgriObjects.get(0).getReceived(tour));


    }

    /**
     * Steps back one turn and redisplays the values stored for it without running waterManagment
     * again. The button is disabled on turn 0, so tour is at least 1 on entry.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(langage)) {
            p.load(in);
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        tour--;
        // A validated earlier turn enables next; within a game, flags only go from 0 to 1.
        if (val.get(tour) == 1) {
            jButton5.setEnabled(true);
        }

        // Same result layout as in actualiserInformation, but filled from values stored for the
        // earlier turn.
        Object donnees_tableau1[][] = new Object[partie.getInput_Nombre_Pionniers()][4];


        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            donnees_tableau1[i][0] = myAgriObjects.get(i).getReceived(tour);
            donnees_tableau1[i][1] = myAgriObjects.get(i).getMoney_back(tour);
            donnees_tableau1[i][2] = myAgriObjects.get(i).getAdd_drilling_depth(tour);
            donnees_tableau1[i][3] = myAgriObjects.get(i).getAdd_parcels(tour);

        }
        final String[] nom_colonnes1 = {
            p.getProperty("quantite_recu"), p.getProperty("money_back"),
            p.getProperty("addprofondeurforage"), p.getProperty("addparcels"),};
        final boolean[] canEdit = new boolean[]{
            false, false, true, true};
        model = new AbstractTableModel() {

            @Override
            public int getColumnCount() {
                return nom_colonnes1.length;
            }

            @Override
            public int getRowCount() {
                return donnees_tableau1.length;
            }

            @Override
            public String getColumnName(int col) {
                return nom_colonnes1[col];
            }

            @Override
            public void setValueAt(Object o, int row, int col) {

                donnees_tableau1[row][col] = o;
            }

            @Override
            public Object getValueAt(int row, int col) {

                return donnees_tableau1[row][col];
            }

            @Override
            public Class getColumnClass(int col) {

                return donnees_tableau1[0][col].getClass();
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        };


        jTable2.setModel(model);
        jTable2.getTableHeader().setPreferredSize(new Dimension(300, 40));
        MultiLineHeaderRenderer renderer_h = new MultiLineHeaderRenderer();
        Enumeration<TableColumn> e = jTable2.getColumnModel().getColumns();
        while (e.hasMoreElements()) {
            e.nextElement().setHeaderRenderer(renderer_h);

        }

        // the first two columns move into a fixed row header table
        table3 = new javax.swing.JTable(model);
        table3.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table3.getTableHeader().setUpdateTableInRealTime(false);
        TableColumnModel tcm = jTable2.getColumnModel();
        TableColumnModel tcm2 = new DefaultTableColumnModel();
        TableColumn col = tcm.getColumn(0);
        tcm.removeColumn(col);
        tcm2.addColumn(col);
        col = tcm.getColumn(0);
        tcm.removeColumn(col);
        tcm2.addColumn(col);

        table3.setRowHeight(35);
        tcm2.getColumn(0).setPreferredWidth(90);
        tcm2.getColumn(1).setPreferredWidth(90);
        table3.setColumnModel(tcm2);

        jTable2.setRowHeight(35);
        table3.setPreferredScrollableViewportSize(table3.getPreferredSize());
        table3.getTableHeader().setReorderingAllowed(false);
        jTable2.getTableHeader().setReorderingAllowed(false);
        table3.getTableHeader().setEnabled(false);
        jTable2.getTableHeader().setEnabled(false);

        jScrollPane2.setRowHeaderView(table3);
        jScrollPane2.setEnabled(false);
        jScrollPane2.setCorner(jScrollPane2.UPPER_LEFT_CORNER, table3.getTableHeader());



        // Guarded by the same flag as in actualiserInformation, so the listeners are attached only
        // once for jTable2.
        if (!jTable2ListenersAdded) jTable2.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                Point p = e.getPoint();

                int col = jTable2.columnAtPoint(p);
                int row = jTable2.rowAtPoint(p);
                if (jTable2.isCellEditable(row, col)) {
                    jTable2.editCellAt(row, col);
                    jTable2.getEditorComponent().requestFocus();
                }
                Component cell = jTable2.getEditorComponent();
                if (cell instanceof JTextField) {
                    ((JTextField) cell).selectAll();
                }
            }
        });
        if (!jTable2ListenersAdded) jTable2.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {

                if (e.getKeyCode() == KeyEvent.VK_TAB) {
                    e.setKeyCode(KeyEvent.VK_ENTER);
                }
            }

            public void keyTyped(KeyEvent ke) {
                char caracter = ke.getKeyChar();
                // If its is a number, it is ok else not
                if (!((caracter >= '0') && (caracter <= '9')
                        || (caracter == KeyEvent.VK_BACK_SPACE))) {
                    ke.consume();
                }

            }

            @Override
            public void keyReleased(KeyEvent e) {
                int col;
                int row;
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_ENTER:
                        col = jTable2.getSelectedColumn();
                        row = jTable2.getSelectedRow();
                        jTable2.editCellAt(row, col);
                        jTable2.getEditorComponent().requestFocus();
                        Component cell = jTable2.getEditorComponent();
                        if (cell instanceof JTextField) {
                            JTextField c = (JTextField) cell;
                            c.selectAll();
                        }
                        break;
                    case KeyEvent.VK_TAB:
                        col = jTable2.getSelectedColumn();
                        row = jTable2.getSelectedRow();
                        jTable2.editCellAt(row, col);
                        jTable2.getEditorComponent().requestFocus();
                        cell = jTable2.getEditorComponent();
                        if (cell instanceof JTextField) {
                            JTextField c = (JTextField) cell;
                            c.selectAll();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        jTable2ListenersAdded = true;
        jTable2.repaint();

        // Refills the data tables from that turn's stored depth and parcels; the request column is
        // set to parcels times optimum, e.g. 5 × 200 = 1000, rather than to the stored request.
        // jTable2 view columns 0 and 1 write model columns 2 and 3.
        for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
            System.out.print("depth" + myAgriObjects.get(i).getDepth(tour));
            table2.setValueAt(myAgriObjects.get(i).getDepth(tour), i, 2);
            table2.setValueAt(myAgriObjects.get(i).getParcels(tour), i, 3);
            jTable1.setValueAt(myAgriObjects.get(i).getParcels(tour) * partie.getInput_Quantite_Optimale(), i, 0);
            table3.setValueAt(myAgriObjects.get(i).getReceived(tour), i, 0);
            table3.setValueAt(myAgriObjects.get(i).getMoney_back(tour), i, 1);
            jTable2.setValueAt(myAgriObjects.get(i).getAdd_drilling_depth(tour), i, 0);
            jTable2.setValueAt(myAgriObjects.get(i).getAdd_parcels(tour), i, 1);
        }
        jTable1.repaint();
        jTable2.repaint();
        table2.repaint();
        table3.repaint();
        // Previous stays enabled except on turn 0, where next is enabled instead.
        jButton4.setEnabled(true);
        if (tour == 0) {
            jButton4.setEnabled(false);
            jButton5.setEnabled(true);
        }
        DefaultTableCellRenderer renderer = new ColoredTableCellRenderer();
        table3.getColumnModel().getColumn(0).setCellRenderer(renderer);
        table3.getColumnModel().getColumn(1).setCellRenderer(renderer);
        table3.repaint();
        // Label counts turns from 1.
        jLabel2.setText(p.getProperty("tour") + " " + (tour + 1));

    }

    /**
     * Commits the additions entered for the current turn, advances tour and derives the new turn's
     * depth and parcels. If the bundle cannot be read at the start, the outer catch logs the error
     * and nothing else happens.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Properties p = new Properties();
            try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
            // Ends an open edit so the last typed addition is in the model.
            if (this.jTable2.isEditing()) {
                this.jTable2.getCellEditor().stopCellEditing();
            }
            // added drilling depths must be multiples of 10
            int pas10 = 0;
            for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {

                // jTable2's view column 0 is model column 2, the added depth; the value is cast to
                // Integer, so the column must hold Integer objects. Example: 30 and 0 pass, 25
                // gives a remainder of 5 and shows the warning.
                if ((Integer) this.jTable2.getValueAt(i, 0) % 10 != 0) {
                    pas10 = 1;
                    break;
                }
            }
            if (pas10 == 1) {
                JOptionPane.showMessageDialog(this, p.getProperty("message_multiple10"), "ERROR", JOptionPane.WARNING_MESSAGE);
            } else {
                // Stored under the turn being left, before tour is incremented.
                for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
                    myAgriObjects.get(i).setAdd_drilling_depth(tour, Integer.parseInt(jTable2.getValueAt(i, 0).toString()));
                    myAgriObjects.get(i).setAdd_parcels(tour, Integer.parseInt(jTable2.getValueAt(i, 1).toString()));
                    System.out.println("pacelas" + myAgriObjects.get(i).getAdd_parcels(tour));
                }

                tour++;
                // For a turn not yet validated, next stays off until Valider and both result
                // tables are emptied; the empty model also removes their columns, which
                // changer_header_table2 checks for.
                if (val.get(tour) == 0) {
                    jButton5.setEnabled(false);
                    DefaultTableModel mod = new DefaultTableModel();
                    jTable2.setModel(mod);
                    table3.setModel(mod);
                } else {

                    // For an already validated turn, its stored results are shown.
                    for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
                        table3.setValueAt(myAgriObjects.get(i).getReceived(tour), i, 0);
                        table3.setValueAt(myAgriObjects.get(i).getMoney_back(tour), i, 1);
                        jTable2.setValueAt(myAgriObjects.get(i).getAdd_drilling_depth(tour), i, 0);
                        jTable2.setValueAt(myAgriObjects.get(i).getAdd_parcels(tour), i, 1);
                    }
                    jTable2.repaint();
                    table3.repaint();

                }
                // New totals: depth = previous depth + previous added depth, parcels likewise.
                // Example: depth 40 with 20 added gives 60, and 3 parcels with 2 added give 5.
                // Revisiting a validated turn recomputes the same totals when the additions are
                // unchanged.
                for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
                    myAgriObjects.get(i).setDepth(tour, myAgriObjects.get(i).getAdd_drilling_depth(tour - 1) + myAgriObjects.get(i).getDepth(tour - 1));
                    myAgriObjects.get(i).setParcels(tour, myAgriObjects.get(i).getAdd_parcels(tour - 1) + myAgriObjects.get(i).getParcels(tour - 1));

                }
                for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
                    table2.setValueAt(myAgriObjects.get(i).getDepth(tour), i, 2);
                    table2.setValueAt(myAgriObjects.get(i).getParcels(tour), i, 3);
                    // The request defaults to the allowed maximum: 5 parcels × 200 = 1000.
                    jTable1.setValueAt(myAgriObjects.get(i).getParcels(tour) * partie.getInput_Quantite_Optimale(), i, 0);
                }
                jTable1.repaint();
                table2.repaint();
                jButton4.setEnabled(true);



                System.out.println("finaldepht=" + partie.gettableDepth(tour - 1));
                // Reloads the bundle into the same Properties object before setting the turn
                // label.
                try (FileInputStream in = new FileInputStream(langage)) {
                    p.load(in);
                } catch (IOException ex) {
                    Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
                jLabel2.setText(p.getProperty("tour") + " " + (tour + 1));

            }
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jMenu2MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Builds the data view for a freshly configured game: clears the results area, seeds the
     * validation flags, builds the five-column model, splits it between table2 and jTable1,
     * initialises every farm for the current turn and fills in the starting values. partie and
     * myAgriObjects must be set, with at least getInput_Nombre_Pionniers farms.
     */
    public void charger_nouvelle_partie() {
        try {
            Properties p = new Properties();

            try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
            jLabel2.setText(p.getProperty("tour") + " " + (tour + 1));
            System.out.print("Numero des explotations" + myAgriObjects.size());
            // jLabel3 shows the optimal water quantity, the per-parcel factor of the request limit
            // that Valider checks.
            jLabel3.setText("* " + p.getProperty("quantite_optimale_eau") + ": " + partie.getInput_Quantite_Optimale());

            // Resets the results area: jTable2 loses its columns, table3 becomes an empty row
            // header, and jTable2 stays hidden until the first validation.
            jTable2.removeAll();
            jTable2.setModel(new DefaultTableModel());
            table3 = new javax.swing.JTable(new DefaultTableModel());
            jScrollPane2.setRowHeaderView(table3);
            jScrollPane2.setEnabled(false);
            jTable2.setVisible(false);
            // jMenuItem2ActionPerformed clears val before calling this, so the 100 zeros start at
            // index 0.
            for (int i = 0; i < 100; i++) {
                val.add(0);
            }
            Object donnees[][] = new Object[partie.getInput_Nombre_Pionniers()][5];


            for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
                // Column 0 holds an icon per row from the classpath; columns 2 to 4 start blank
                // and are filled once the farms are initialised.
                donnees[i][0] = new javax.swing.ImageIcon(
                        getClass().getResource("/pics/Client_s.png"));
                donnees[i][1] = myAgriObjects.get(i).getName();
                donnees[i][2] = "";
                donnees[i][3] = "";
                donnees[i][4] = "";

            }
            // The first header is empty because the column holds only icons.
            final String[] nom_colonnes = {"", p.getProperty("exploitation"), p.getProperty("profondeurforage"),
                p.getProperty("parcels"), p.getProperty("eau")};
            // Relies on the canEdit field, so only the water request column (index 4) accepts
            // edits.
            model = new AbstractTableModel() {

                @Override
                public int getColumnCount() {
                    return nom_colonnes.length;
                }

                @Override
                public int getRowCount() {
                    return donnees.length;
                }

                @Override
                public String getColumnName(int col) {
                    return nom_colonnes[col];
                }

                @Override
                public void setValueAt(Object o, int row, int col) {

                    donnees[row][col] = o;
                }

                @Override
                public Object getValueAt(int row, int col) {

                    return donnees[row][col];
                }

                @Override
                public Class getColumnClass(int col) {

                    return donnees[0][col].getClass();
                }

                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }

                public boolean isCellSelected(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            };



            // jTable1 first gets all five columns from the model, before four of them move to
            // table2.
            jTable1.setModel(model);
            jTable1.getTableHeader().setPreferredSize(new Dimension(300, 40));
            MultiLineHeaderRenderer renderer_h = new MultiLineHeaderRenderer();
            Enumeration<TableColumn> e = jTable1.getColumnModel().getColumns();
            while (e.hasMoreElements()) {
                e.nextElement().setHeaderRenderer(renderer_h);

            }

            // the first four columns move into a fixed row header table
            table2 = new javax.swing.JTable(model);
            table2.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            table2.getTableHeader().setUpdateTableInRealTime(false);
            TableColumnModel tcm = jTable1.getColumnModel();
            TableColumnModel tcm2 = new DefaultTableColumnModel();
            // Four removals at index 0 take model columns 0 to 3 in order and leave column 4 in
            // jTable1.
            TableColumn col = tcm.getColumn(0);
            tcm.removeColumn(col);
            tcm2.addColumn(col);
            col = tcm.getColumn(0);
            tcm.removeColumn(col);
            tcm2.addColumn(col);
            col = tcm.getColumn(0);
            tcm.removeColumn(col);
            tcm2.addColumn(col);
            col = tcm.getColumn(0);
            tcm.removeColumn(col);
            tcm2.addColumn(col);
            table2.setRowHeight(35);
            // Widths are in table2's own order: icon 25, name 80, depth 120, parcels 75, for 300
            // pixels in all.
            tcm2.getColumn(3).setPreferredWidth(75);
            tcm2.getColumn(2).setPreferredWidth(120);
            tcm2.getColumn(0).setPreferredWidth(25);
            tcm2.getColumn(1).setPreferredWidth(80);
            table2.setColumnModel(tcm2);

            jTable1.setRowHeight(35);
            table2.setPreferredScrollableViewportSize(table2.getPreferredSize());
            // The row header keeps the farm columns fixed while jTable1 scrolls horizontally; its
            // header fills the upper-left corner below.
            jScrollPane1.setRowHeaderView(table2);
            jScrollPane1.setEnabled(false);
            jTable1.getTableHeader().setReorderingAllowed(false);
            table2.getTableHeader().setReorderingAllowed(false);
            table2.getTableHeader().setEnabled(false);
            jTable1.getTableHeader().setEnabled(false);

            jScrollPane1.setCorner(jScrollPane1.UPPER_LEFT_CORNER, table2.getTableHeader());




            // Clicking an editable cell opens its editor and selects its text; in jTable1 only the
            // request column is editable.
            jTable1.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    Point p = e.getPoint();

                    int col = jTable1.columnAtPoint(p);
                    int row = jTable1.rowAtPoint(p);
                    if (jTable1.isCellEditable(row, col)) {
                        jTable1.editCellAt(row, col);
                        jTable1.getEditorComponent().requestFocus();
                    }
                    Component cell = jTable1.getEditorComponent();
                    if (cell instanceof JTextField) {
                        ((JTextField) cell).selectAll();
                    }
                }
            });
            // Same key handling as jTable2: only digits and backspace reach the table, and Enter
            // or Tab reopens the editor on the selected cell.
            jTable1.addKeyListener(new KeyAdapter() {

                public void keyTyped(KeyEvent ke) {
                    // get the value of character
                    char caracter = ke.getKeyChar();
                    // If its is a number, it is ok else not
                    if (!((caracter >= '0') && (caracter <= '9')
                            || (caracter == KeyEvent.VK_BACK_SPACE))) {
                        ke.consume();
                    }

                }

                @Override
                public void keyReleased(KeyEvent e) {
                    int col = jTable1.getSelectedColumn();
                    int row = jTable1.getSelectedRow();
                    switch (e.getKeyCode()) {
                        case KeyEvent.VK_ENTER:

                            jTable1.editCellAt(row, col);
                            jTable1.getEditorComponent().requestFocus();
                            Component cell = jTable1.getEditorComponent();
                            if (cell instanceof JTextField) {
                                JTextField c = (JTextField) cell;
                                c.selectAll();
                            }
                            break;
                        case KeyEvent.VK_TAB:

                            jTable1.editCellAt(row, col);
                            jTable1.getEditorComponent().requestFocus();
                            cell = jTable1.getEditorComponent();
                            if (cell instanceof JTextField) {
                                JTextField c = (JTextField) cell;
                                c.selectAll();
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void keyPressed(KeyEvent e) {

                    if (e.getKeyCode() == KeyEvent.VK_TAB) {
                        e.setKeyCode(KeyEvent.VK_ENTER);
                    }
                }
            });
            // Colours the depth and parcel columns of table2.
            DefaultTableCellRenderer renderer = new ColoredTableCellRenderer();
            table2.getColumnModel().getColumn(2).setCellRenderer(renderer);
            table2.getColumnModel().getColumn(3).setCellRenderer(renderer);
            jButton1.setEnabled(true);
            // A new game starts on its first turn, not yet validated.
            jButton4.setEnabled(false);
            jButton5.setEnabled(false);


            // Farms are initialised for turn tour (0 after setup) before their depth and parcels
            // are read below.
            for (int i = 0; i < myAgriObjects.size(); i++) {
                myAgriObjects.get(i).initialiser(tour);
            }

            for (int i = 0; i < partie.getInput_Nombre_Pionniers(); i++) {
                table2.setValueAt(myAgriObjects.get(i).getDepth(tour), i, 2);
                table2.setValueAt(myAgriObjects.get(i).getParcels(tour), i, 3);
                // The request starts at its allowed maximum, e.g. 4 parcels × 250 = 1000, so
                // Valider passes if it is left unchanged.
                jTable1.setValueAt(myAgriObjects.get(i).getParcels(tour) * partie.getInput_Quantite_Optimale(), i, 0);

            }
            jScrollPane2.repaint();
            jScrollPane2.setEnabled(false);


        } catch (IOException ex) {
            // A missing bundle stops the setup at its first step, after the error is logged.
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }



    }

    /**
     * Opens the setup dialog; a validation value of 1 after setVisible returns means the setup was
     * confirmed. The turn and flags are then reset, the game and farms are taken from the dialog,
     * and the view is built and relabelled.
     */
    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            System.out.print(langage);
            Configuration config = new Configuration(this, true, langage);
            config.setVisible(true);
            if (config.validation == 1) {
                tour = 0;
                val.clear();
                partie = new Partie(renviza.tools.Dates.date());

                myAgriObjects = new ArrayList<Agriculteur>();

                partie = config.partie;
                System.out.print("Numero des pioneros" + partie.getInput_Nombre_Pionniers());

                myAgriObjects = config.myAgriObjects;


                // charger_nouvelle_partie creates table2, so it must run before
                // changer_header_table1 relabels it.
                this.charger_nouvelle_partie();

                this.changer_header_table1();

            }
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Switches the bundle file and relabels menus and headers. Tables not built yet take their
     * headers from the bundle when they are built.
     */
    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
        langage = "francais.properties";
        try {
            this.chargeConfiguration();
            changer_header_table1();
            changer_header_table2();
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.repaint();
    }

    /**
     * Switches to the anglais.properties bundle and relabels menus and headers as the French item
     * does.
     */
    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {
        langage = "anglais.properties";

        try {

            this.chargeConfiguration();
            this.changer_header_table1();
            changer_header_table2();

        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Asks for a file through an open dialog and writes the game through FichierExcel.genererExcel
     * with the game, the farms, the bundle name, the current turn and the chosen file. An
     * IOException is logged and no confirmation is shown.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            JFileChooser ouvrir = new JFileChooser();
            int retour = ouvrir.showOpenDialog(this);
            if (retour == JFileChooser.APPROVE_OPTION) {
                FichierExcel f = new FichierExcel();
                Properties p = new Properties();
                try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
                f.genererExcel(partie, myAgriObjects, langage, tour, ouvrir.getSelectedFile());
                JOptionPane.showMessageDialog(this, p.getProperty("message_creation_excel"), "Confirmation", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Opens the Support dialog with the current bundle name.
     */
    private void jMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Support sup = new Support(this, true, langage);
            sup.setVisible(true);
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * When the chart tab (index 1) is selected, Graphique renders a chart for the game up to the
     * current turn, and the label then loads chart.jpg from the working directory.
     */
    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {

        if (jTabbedPane1.getSelectedIndex() == 1) {
            Graphique grap = new Graphique();
            try {
                grap.graphiquer(partie, tour, langage);
            } catch (IOException ex) {
                Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            ImageIcon icon = new ImageIcon("chart.jpg");
            // The toolkit may hand back a cached image for the same file name; flushing drops its
            // loaded pixels so the new file is read again when drawn.
            icon.getImage().flush();
            jLabel4.setIcon(icon);
            jLabel4.repaint();
            jPanel3.repaint();
        }
    }

    private void jMenu3ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Opens the credits window with the current bundle name; an IOException is logged and no
     * window appears.
     */
    private void jMenu3MouseClicked(java.awt.event.MouseEvent evt) {
        try {
            Credits cre = new Credits(langage);
            cre.setVisible(true);
        } catch (IOException ex) {
            Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // If the constructor throws (no bundle in the working directory), the program stops.
                RenvizaFrame renviza = null;
                try {
                    renviza = new RenvizaFrame();
                } catch (IOException ex) {
                    Logger.getLogger(RenvizaFrame.class.getName()).log(Level.SEVERE, null, ex);
                    System.exit(1);
                }
                // This fixed size replaces the packed size; always-on-top is turned off once the
                // window is shown, so it appears in front once and afterwards behaves like any
                // other window.
                renviza.setSize(1050, 710);
                renviza.setVisible(true);
                renviza.setAlwaysOnTop(false);
            }
        });
    }
    // Variables declaration
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    /**
     * Shows the current turn, counted from 1.
     */
    private javax.swing.JLabel jLabel2;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Once a game is loaded, holds only the water request column; the other data columns live in
     * table2.
     */
    private javax.swing.JTable jTable1;
    /**
     * Holds the editable added depth and added parcels; the result columns live in table3.
     */
    private javax.swing.JTable jTable2;
}
