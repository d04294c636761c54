/*
 * Keeps one farmer's record for each turn of the game: drilling depth, parcels, water asked and
 * received, money, costs, bank and random events. Each quantity lives in its own list, and the
 * turn number is the index into it. A getter reads index i, but if the list is not yet long enough
 * it first appends one default value. A setter overwrites an existing index or inserts at i. Since
 * only one element is ever added, turns must be reached in order: i may be at most the current
 * size, or get or add throws IndexOutOfBoundsException. initialiser pre-fills ten of the lists for
 * a given number of turns.
 */
package renviza.model;

import java.util.ArrayList;
import java.util.List;

public class Agriculteur {
	private String name;

	//tables pour stocker les données de chaque tour

	private List<Integer> depth = new ArrayList<Integer>();// profondeur du forage
	private List<Integer>  parcels = new ArrayList<Integer>(); //de base le joueur a 1 parcelle
	private List<Integer>  asked = new ArrayList<Integer>(); //quantité demandée par le joueur
	private List<Integer>  received = new ArrayList<Integer>(); //quantité recue par le joueur
	private List<Integer>  money_back = new ArrayList<Integer>();
	private List<Integer>  hazard = new ArrayList<Integer>();
	private List<Integer>  cash_net = new ArrayList<Integer>();
	private List<Integer>  bank = new ArrayList<Integer>();
    private List<Integer>  add_drilling_depth = new ArrayList<Integer>();// profondeur ajoutée au forage
    private List<Integer>  add_parcels = new ArrayList<Integer>();// parcelles ajoutées

    private List<Integer>  cost_add_parcels = new ArrayList<Integer>();
    private List<Integer>  cost_drilling_depth = new ArrayList<Integer>();
    private List<Integer>  investisement = new ArrayList<Integer>();
    private List<Integer>  fin = new ArrayList<Integer>();
    private List<String>  aleas = new ArrayList<String>();
	
    
    
/**
 * Returns the depth for turn i, defaulting to 10 when the list holds exactly i entries. With an
 * empty list, getDepth(0) appends 10 and returns it, but getDepth(2) appends 10 at index 0 and
 * then fails reading index 2.
 */
public int getDepth(int i) {
	if (this.depth.size() <= i) {

		this.depth.add(10);
	}

	return this.depth.get(i);
}

/**
 * Replaces the value when turn i already exists, otherwise inserts at i. The insert only works
 * when i equals the current size: with size 3, i = 3 is accepted but i = 5 throws.
 */
public void setDepth(int i, int depth) {
	if (this.depth.size() > i) {
		this.depth.set(i, depth);
	} else {
		this.depth.add(i, depth);
	}
}


/**
 * A missing turn defaults to one parcel.
 */
public int getParcels(int i) {
	if (this.parcels.size() <= i) {
		this.parcels.add(1);
	}

	return this.parcels.get(i);
}

public void setParcels(int i, int parcels) {
	if (this.parcels.size() > i) {
		this.parcels.set(i, parcels);
	} else {
		this.parcels.add(i, parcels);
	}
}

/**
 * A missing turn defaults to 4 here, while initialiser fills 1, so the starting value depends on
 * whether initialiser ran first.
 */
public int getAsked(int i) {
	if (this.asked.size() <= i) {
		this.asked.add(4);
	}

	return this.asked.get(i);
}

public void setAsked(int i, int asked) {
	if (this.asked.size() > i) {
		this.asked.set(i, asked);
	} else {
		this.asked.add(i, asked);
	}
}


public int getReceived(int i) {
	if (this.received.size() <= i) {
		this.received.add(0);
	}

	return this.received.get(i);
}

public void setReceived(int i, int received) {
	if (this.received.size() > i) {
		this.received.set(i, received);
	} else {
		this.received.add(i, received);
	}
}


public int getMoney_back(int i) {
	if (this.money_back.size() <= i) {
		this.money_back.add(0);
	}

	return this.money_back.get(i);
}

public void setMoney_back(int i, int money_back) {
	if (this.money_back.size() > i) {
		this.money_back.set(i, money_back);
	} else {
		this.money_back.add(i, money_back);
	}
}


public int getAdd_drilling_depth(int i) {
	if (this.add_drilling_depth.size() <= i) {
		this.add_drilling_depth.add(0);
	}

	return this.add_drilling_depth.get(i);
}

public void setAdd_drilling_depth(int i, int add_drilling_depth) {
	if (this.add_drilling_depth.size() > i) {
		this.add_drilling_depth.set(i, add_drilling_depth);
	} else {
		this.add_drilling_depth.add(i, add_drilling_depth);
	}
}


public int getAdd_parcels(int i) {
	if (this.add_parcels.size() <= i) {
		this.add_parcels.add(0);
	}

	return this.add_parcels.get(i);
}

public void setAdd_parcels(int i, int add_parcels) {
	if (this.add_parcels.size() > i) {
		this.add_parcels.set(i, add_parcels);
	} else {
		this.add_parcels.add(i, add_parcels);
	}
}

/**
 * Only the name is set; every list starts empty until initialiser or the per-turn accessors fill
 * it.
 */
public Agriculteur(String Name){
	this.setName(Name);
}

/**
 * Appends tour entries to each of ten lists rather than resetting them, so on lists that already
 * hold data the new defaults go after the existing turns. depth starts at 0 and asked at 1 here,
 * not the 10 and 4 used by the lazy getters.
 */
public void initialiser(int tour) {
	// remplit les tables avec les valeurs de départ pour le nombre de tours donné
	
	for (int i=0;i<tour;i++) {
		
		this.add_parcels.add(0);
		this.add_drilling_depth.add(0);
		this.money_back.add(0);
		this.received.add(0);
		this.depth.add(0);
		this.parcels.add(1);
		this.asked.add(1);
		this.hazard.add(0);
		this.cost_add_parcels.add(0);
		this.cost_drilling_depth.add(0);		
		
		
	}
	
}

public void setName(String Name) {
	this.name = Name;
}

public String getName() {
	return this.name;
}

public void setAleas(int i, String aleas) {
	if (this.aleas.size() > i) {
		this.aleas.set(i, aleas);
	} else {
		this.aleas.add(i, aleas);
	}
}

/**
 * An unset event text defaults to null, so callers receive null for a turn with no recorded event.
 */
public String getAleas(int i) {
	if (this.aleas.size() <= i) {
		this.aleas.add(null);
	}

	return this.aleas.get(i);
}


public int getbank(int i) {
	if (this.bank.size() <= i) {
		this.bank.add(0);
	}

	return this.bank.get(i);
}

public void setbank(int i, int bank) {
	if (this.bank.size() > i) {
		this.bank.set(i, bank);
	} else {
		this.bank.add(i, bank);
	}
}

public int getcash_net(int i) {
	if (this.cash_net.size() <= i) {
		this.cash_net.add(0);
	}

	return this.cash_net.get(i);
}

public void setcash_net(int i, int cash_net) {
	if (this.cash_net.size() > i) {
		this.cash_net.set(i, cash_net);
	} else {
		this.cash_net.add(i, cash_net);
	}
}

public int getcost_add_parcels(int i) {
	if (this.cost_add_parcels.size() <= i) {
		this.cost_add_parcels.add(0);
	}

	return this.cost_add_parcels.get(i);
}

public void setcost_add_parcels(int i, int cost_add_parcels) {
	if (this.cost_add_parcels.size() > i) {
		this.cost_add_parcels.set(i, cost_add_parcels);
	} else {
		this.cost_add_parcels.add(i, cost_add_parcels);
	}
}

public int getinvestisement(int i) {
	if (this.investisement.size() <= i) {
		this.investisement.add(0);
	}

	return this.investisement.get(i);
}

public void setinvestisement(int i, int investisement) {
	if (this.investisement.size() > i) {
		this.investisement.set(i, investisement);
	} else {
		this.investisement.add(i, investisement);
	}
}

public int getFin(int i) {
	if (this.fin.size() <= i) {
		this.fin.add(0);
	}

	return this.fin.get(i);
}

public void setfin(int i, int fin) {
	if (this.fin.size() > i) {
		this.fin.set(i, fin);
	} else {
		this.fin.add(i, fin);
	}
}

public int getcost_drilling_depth(int i) {
	if (this.cost_drilling_depth.size() <= i) {
		this.cost_drilling_depth.add(0);
	}

	return this.cost_drilling_depth.get(i);
}

public void setcost_drilling_depth(int i, int cost_drilling_depth) {
	if (this.cost_drilling_depth.size() > i) {
		this.cost_drilling_depth.set(i, cost_drilling_depth);
	} else {
		this.cost_drilling_depth.add(i, cost_drilling_depth);
	}
}

public int getHazard(int i) {
	if (this.hazard.size() <= i) {
	this.hazard.add(0);
}

	return this.hazard.get(i);
}

public void setHazard(int i, int hazard) {
	if (this.hazard.size() > i) {
		this.hazard.set(i, hazard);
	} else {
		this.hazard.add(i, hazard);
	}
}







}//closing the class
