/*
 * Checks Fsplit.compute, which splits participants into agents, farmers and pairs and keeps its
 * last result between calls.
 */
package renviza.tools;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class FsplitTest {

	@Test
	public void participantsSplitIntoAgentsFarmersAndPairs() {
		assertArrayEquals(new int[] {1, 5, 0}, new Fsplit().compute(6));
		assertArrayEquals(new int[] {2, 12, 6}, new Fsplit().compute(14));
		assertArrayEquals(new int[] {5, 20, 10}, new Fsplit().compute(25));
	}

	@Test
	public void fiveOrSixAfterALargerCountHaveNoPairs() {
		Fsplit split = new Fsplit();
		split.compute(24);
		assertArrayEquals(new int[] {1, 4, 0}, split.compute(5));
	}

	@Test
	public void aCountOutsideFiveToTwentyFiveKeepsTheLastSplit() {
		Fsplit split = new Fsplit();
		// A fresh instance given a count below the range returns zeros; 26 returns the split of 9
		// made before it.
		assertArrayEquals(new int[] {0, 0, 0}, split.compute(4));
		split.compute(9);
		assertArrayEquals(new int[] {2, 7, 0}, split.compute(26));
	}
}
