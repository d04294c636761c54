/*
 * Checks the helpers of Fonctions: the crop curve against water, the indirect sort shared by
 * parallel tables, and sums and counts limited to active players.
 */
package renviza.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FonctionsTest {

	private final Fonctions fonctions = new Fonctions();

	@Test
	public void cropCurveFollowsItsThreeSegments() {
		// optimum 4 a parcel: nothing up to 2, 0.75 at 3, 1 at 4
		assertEquals(0f, fonctions.waterToCrop(10, 4, 1, 2), 1e-5f);
		// 2.5 lies halfway along the first rising segment, giving 0.375 of productivity 10; 3.5
		// lies halfway from 0.75 to 1, giving 0.875.
		assertEquals(3.75f, fonctions.waterToCrop(10, 4, 1, 2.5f), 1e-5f);
		assertEquals(8.75f, fonctions.waterToCrop(10, 4, 1, 3.5f), 1e-5f);
		assertEquals(20f, fonctions.waterToCrop(10, 4, 3, 9), 1e-5f);
		assertEquals(2.6f, fonctions.waterToCrop(1, 10, 3, 27), 1e-5f);
		assertEquals(0f, fonctions.waterToCrop(10, 4, 0, 4), 0f);
	}

	@Test
	public void indirectSortOrdersTheOtherTablesAlike() {
		float[] indirection = {0, 1, 2};
		float[] depths = {3, 1, 2};
		float[] asks = {30, 10, 20};
		// Sorting depths ascending stores each slot's former index in indirection, {1, 2, 0};
		// triTab then reorders asks by that index.
		fonctions.indirectTab(3, indirection, depths);
		fonctions.triTab(3, indirection, asks);
		assertArrayEquals(new float[] {1, 2, 3}, depths, 0f);
		assertArrayEquals(new float[] {1, 2, 0}, indirection, 0f);
		assertArrayEquals(new float[] {10, 20, 30}, asks, 0f);
	}

	@Test
	public void layerSumAndCountLookOnlyAtActivePlayers() {
		boolean[] active = {false, true, true};
		assertEquals(5f, fonctions.findFirstNonZero(3, new float[] {0, 5, 6}), 0f);
		assertEquals(0f, fonctions.findFirstNonZero(2, new float[] {0, 0}), 0f);
		// Only the two active entries count: 5 + 6 = 11, and two players are active.
		assertEquals(11f, fonctions.ifSum(0, 3, new float[] {4, 5, 6}, active), 0f);
		assertEquals(2, fonctions.calculMyNbrOk(3, active));
	}
}
