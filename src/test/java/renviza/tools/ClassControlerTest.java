/*
 * Runs ClassControler.waterManagment on small games to check who gets water, how far the table
 * sinks and recovers, and each farm's money over two turns.
 */
package renviza.tools;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import renviza.model.Agriculteur;
import renviza.model.Partie;

public class ClassControlerTest {

	/** Water area 4, optimum 4 a parcel, productivity 10, upkeep 2 a parcel, exchange rate 1. */
	private Partie partie(float recharge) {
		Partie partie = new Partie("12/12/2026");
		partie.setOutput_Water_Area(4);
		partie.setOutput_Taux_Recharge(recharge);
		return partie;
	}

	/**
	 * Sets each farm's well depth for turn 0, in argument order, which is also the list order.
	 */
	private ArrayList<Agriculteur> farms(int... depths) {
		ArrayList<Agriculteur> farms = new ArrayList<Agriculteur>();
		for (int depth : depths) {
			Agriculteur farm = new Agriculteur("Exploitation " + depth);
			farm.setDepth(0, depth);
			farms.add(farm);
		}
		return farms;
	}

	@Test
	public void aWellAboveTheTableGetsNothingAndTheBankCarriesOn() {
		Partie partie = partie(0.25f);
		ArrayList<Agriculteur> farms = farms(10, 30);
		farms.get(1).setcost_add_parcels(0, 3);
		farms.get(1).setAdd_drilling_depth(0, 10);

		new ClassControler().waterManagment(0, partie, farms);
		// both share the first layer; only the deeper well reaches the next one
		assertEquals(2, farms.get(0).getReceived(0));
		assertEquals(4, farms.get(1).getReceived(0));
		// Six units over water area 4 sink the table by 1.5; the recharge of 0.25 brings it back
		// to 1.25.
		assertEquals(1.5f, partie.gettableDepth(0), 0f);
		assertEquals(1.25f, partie.gettableDepthfinal(0), 0f);
		// Two units on one parcel with optimum 4 grow nothing, which leaves minus the upkeep of 2.
		assertEquals(-2, farms.get(0).getbank(0));
		assertEquals(5, farms.get(1).getFin(0));
		// The turn 1 depth is 30 plus the 10 of added drilling.
		assertEquals(40, farms.get(1).getDepth(1));

		new ClassControler().waterManagment(1, partie, farms);
		// the next turn starts from the recharged depth 1.25, below the shallow well
		assertEquals(0, farms.get(0).getReceived(1));
		assertEquals(-2, farms.get(0).getMoney_back(1));
		assertEquals(4, farms.get(1).getReceived(1));
		assertEquals(2.25f, partie.gettableDepth(1), 0f);
		assertEquals(-4, farms.get(0).getbank(1));
		// 13 is the 5 that ended turn 0 plus the 8 earned in turn 1.
		assertEquals(13, farms.get(1).getbank(1));
	}

	@Test
	public void moneyBackFollowsEachFarmsOwnWaterWhenTheDeeperWellComesFirst() {
		Partie partie = partie(0.25f);
		ArrayList<Agriculteur> farms = farms(30, 10);
		new ClassControler().waterManagment(0, partie, farms);
		assertEquals(4, farms.get(0).getReceived(0));
		// 8 is a crop of 10 less the upkeep of 2, booked to the farm that drew the water and not
		// to a sorted position.
		assertEquals(8, farms.get(0).getMoney_back(0));
		assertEquals(8, farms.get(0).getbank(0));
		assertEquals(-2, farms.get(1).getMoney_back(0));
	}

	@Test
	public void theRechargeNeverLiftsTheTableAboveTheSurface() {
		Partie partie = partie(1f);
		ArrayList<Agriculteur> farms = farms(10);
		farms.get(0).setAsked(0, 1);
		new ClassControler().waterManagment(0, partie, farms);
		assertEquals(1, farms.get(0).getReceived(0));
		// One unit sinks the table by 0.25; a recharge of 1 would lift it to minus 0.75, so it is
		// held at 0.
		assertEquals(0.25f, partie.gettableDepth(0), 0f);
		assertEquals(0f, partie.gettableDepthfinal(0), 0f);
	}
}
