/*
 * Checks that an Agriculteur gives defaults when a turn is first read, is set in turn order, and
 * refuses a turn that would skip one.
 */
package renviza.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AgriculteurTest {

	@Test
	public void anUnseenTurnGrowsTheListByOneWithItsDefault() {
		Agriculteur farm = new Agriculteur("Exploitation 1");
		assertEquals(10, farm.getDepth(0));
		assertEquals(1, farm.getParcels(0));
		assertEquals(4, farm.getAsked(0));
		assertNull(farm.getAleas(0));
		// Turn 0 exists from the reads above, so turn 1 is the next slot, and turn 0 can then be
		// overwritten.
		farm.setDepth(1, 20);
		farm.setDepth(0, 30);
		assertEquals(30, farm.getDepth(0));
		assertEquals(20, farm.getDepth(1));
	}

	@Test
	public void initialiserFillsTheStartingValues() {
		Agriculteur farm = new Agriculteur("Exploitation 1");
		farm.initialiser(2);
		assertEquals(0, farm.getDepth(1));
		assertEquals(1, farm.getAsked(1));
		assertEquals(1, farm.getParcels(1));
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void aTurnMayNotBeSkipped() {
		new Agriculteur("Exploitation 1").setReceived(1, 5);
	}
}
