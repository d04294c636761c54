/*
 * Holds the settings of one game session: its date, its number of turns (5 by default), economic
 * and hydrological inputs with defaults, a few derived outputs, and two lists of depth values
 * indexed by turn. The depth lists use a grow-by-one-then-read pattern: reading turn i appends 0
 * if the list is exactly i long, and writing inserts at i or replaces. The other fields have plain
 * getters and setters. The outputs are computed once from the inputs during construction. After
 * that they change only through their own setters, never when an input setter is called.
 */
package renviza.model;

import java.util.ArrayList;
import java.util.List;

public class Partie
{
    private String date;

	private int Nb_Tours = 5;

// inputs du jeu
	private int Input_Nombre_Pionniers = 10;

	private float Input_Parcelle_equilibre;
	private float Input_Surface_utile;
	private float Input_Parcelle_joueur_faire_chuter;

	private List<Float> tableDepth = new ArrayList<Float>();
    private List<Float> tableDepthfinal = new ArrayList<Float>();


	private int Input_Cout_Entretien_Parcelle = 2;
	private int Input_Productivite_parcelle = 10;
	private int Input_Taux_Change = 1;
	private int Input_Quantite_Optimale = 4;
	private int Input_Rock_Table_Depth = 100;// profondeur de la roche socle
	private int Input_Cout_Forage = 2;

	// liste des scénarios temporels
	private boolean Input_scenario_long;
	private boolean Input_scenario_court;
	private boolean Input_gestion_treso;

	//Output
	private float Output_Nb_Parcelle_Equ_ParJoueur;
	/**
	 * Field initialisers run in declaration order at construction, before any setter.
	 * Input_Surface_utile is still 0 here, so this yields 4 × 0 = 0.
	 */
	private float Output_Water_Area = Input_Quantite_Optimale* Input_Surface_utile;
	/**
	 * Both Input_Parcelle_equilibre and Output_Water_Area are 0 here, so this evaluates 0 × 4 / 0
	 * in float arithmetic and gives NaN rather than an exception. The value stays NaN until
	 * setOutput_Taux_Recharge is called.
	 */
	private float Output_Taux_Recharge = Input_Parcelle_equilibre * Input_Quantite_Optimale / Output_Water_Area;
    /**
     * Evaluates to 4 × 0 = 0 at construction, since the equilibrium parcel count has not been set
     * yet.
     */
    private float Output_Quantite_Recharge = Input_Quantite_Optimale * Input_Parcelle_equilibre;




    /**
     * Stores the date and prints it to standard output after a space. No other field is touched,
     * so all inputs keep their declared defaults.
     */
    public Partie(String _date) {

        // initialisation du jeu

        setDate(_date);// initiation de la date
        System.out.println(" " + getDate());
    }


	/**
	 * Returns the depth for turn i, first appending 0 when the list holds exactly i entries. An
	 * index further ahead appends one 0 and then throws IndexOutOfBoundsException.
	 */
	public float gettableDepth(int i) {
		if (this.tableDepth.size() <= i) {
			this.tableDepth.add(0F);
		}

		return this.tableDepth.get(i);
	}


	/**
	 * Replaces an existing turn or inserts at i; insertion needs i to be at most the current size.
	 */
	public void settableDepth(int i, float depth) {
		if (this.tableDepth.size() > i) {
			this.tableDepth.set(i, depth);
		} else {
			this.tableDepth.add(i, depth);
		}
	}

	/**
	 * Uses the same lazy default of 0 as the first depth list but is kept separate, so the two
	 * lists can differ in length.
	 */
	public float gettableDepthfinal(int i) {
    	if (this.tableDepthfinal.size() <= i) {
    		this.tableDepthfinal.add(0F);
    	}

    	return this.tableDepthfinal.get(i);
    }

	public void settableDepthfinal(int i, float depth) {
		if (this.tableDepthfinal.size() > i) {
    		this.tableDepthfinal.set(i,depth);//Set remplace
    	} else {
    		this.tableDepthfinal.add(i, depth);

    	}
    }




// la valeur passée n'est pas conservée

	public void setNb_participants(int value) {}


    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return this.date;
    }

	/**
	 * No bound is checked, so zero or a negative turn count is stored as given.
	 */
	public void setNb_Tours(int nb_Tours) {
		this.Nb_Tours=nb_Tours;
	}
	public int getNb_Tours() {
		return this.Nb_Tours;
	}

	public void setInput_Parcelle_equilibre(float input_Parcelle_equilibre) {
		Input_Parcelle_equilibre = input_Parcelle_equilibre;
	}

	public void setInput_Surface_utile(float input_Surface_utile) {
		Input_Surface_utile = input_Surface_utile;
	}

	public void setInput_Nombre_Pionniers(int input_Nombre_Pionniers) {
		Input_Nombre_Pionniers = input_Nombre_Pionniers;
	}

	public void setInput_Cout_Entretien_Parcelle(int input_Cout_Entretien_Parcelle) {
		Input_Cout_Entretien_Parcelle = input_Cout_Entretien_Parcelle;
	}

	public void setInput_Productivite_parcelle(int input_Productivite_parcelle) {
		Input_Productivite_parcelle = input_Productivite_parcelle;
	}

	public void setInput_Taux_Change(int input_Taux_Change) {
		Input_Taux_Change = input_Taux_Change;
	}

	public void setInput_Quantite_Optimale(int input_Quantite_Optimale) {
		Input_Quantite_Optimale = input_Quantite_Optimale;
	}

	public void setInput_scenario_long(boolean input_scenario_long) {
		Input_scenario_long = input_scenario_long;
	}

	public void setInput_Rock_Table_Depth(int input_Rock_Table_Depth) {
		Input_Rock_Table_Depth = input_Rock_Table_Depth;
	}

	public void setInput_scenario_court(boolean input_scenario_court) {
		Input_scenario_court = input_scenario_court;
	}

	public void setInput_Cout_Forage(int input_Cout_Forage) {
		Input_Cout_Forage = input_Cout_Forage;
	}

	public void setOutput_Nb_Parcelle_Equ_ParJoueur(float output_Nb_Parcelle_Equ_ParJoueur) {
		Output_Nb_Parcelle_Equ_ParJoueur = output_Nb_Parcelle_Equ_ParJoueur;
	}

	public void setOutput_Taux_Recharge(float output_Taux_Recharge) {
		Output_Taux_Recharge = output_Taux_Recharge;
	}

	public void setInput_gestion_treso(boolean input_gestion_treso) {
		Input_gestion_treso = input_gestion_treso;
	}

	public void setOutput_Water_Area(float output_Water_Area) {
		Output_Water_Area = output_Water_Area;
	}

	public void setOutput_Quantite_Recharge(float output_Quantite_Recharge) {
		Output_Quantite_Recharge = output_Quantite_Recharge;
	}

	public void setInput_Parcelle_joueur_faire_chuter(float input_Parcelle_joueur_faire_chuter) {
		Input_Parcelle_joueur_faire_chuter = input_Parcelle_joueur_faire_chuter;
	}

	public boolean isInput_scenario_long() {
		return Input_scenario_long;
	}

	public boolean isInput_scenario_court() {
		return Input_scenario_court;
	}

	public boolean isInput_gestion_treso() {
		return Input_gestion_treso;
	}

	public float getInput_Parcelle_equilibre() {
		return Input_Parcelle_equilibre;
	}

	public float getInput_Surface_utile() {
		return Input_Surface_utile;
	}

	public int getInput_Nombre_Pionniers() {
		return Input_Nombre_Pionniers;
	}

	public int getInput_Cout_Entretien_Parcelle() {
		return Input_Cout_Entretien_Parcelle;
	}

	public int getInput_Productivite_parcelle() {
		return Input_Productivite_parcelle;
	}

	public int getInput_Taux_Change() {
		return Input_Taux_Change;
	}

	public int getInput_Quantite_Optimale() {
		return Input_Quantite_Optimale;
	}

	public int getInput_Rock_Table_Depth() {
		return Input_Rock_Table_Depth;
	}

	public int getInput_Cout_Forage() {
		return Input_Cout_Forage;
	}

	public float  getOutput_Nb_Parcelle_Equ_ParJoueur() {
		return Output_Nb_Parcelle_Equ_ParJoueur;
	}

	public float getOutput_Taux_Recharge() {
		return Output_Taux_Recharge;
	}

	public float getOutput_Water_Area() {
		return Output_Water_Area;
	}

	public float getOutput_Quantite_Recharge() {
		return Output_Quantite_Recharge;
	}

	public float getInput_Parcelle_joueur_faire_chuter() {
		return Input_Parcelle_joueur_faire_chuter;
	}

}
