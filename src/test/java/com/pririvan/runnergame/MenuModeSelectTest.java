/*
 * Walks through mode select. Play gives state 6 with level mode on. A mode tap gives state 5 and
 * then 7, setting challangeMode to 1 at x 543 or 0 at x 255. The taps at 60,450 and 57,422 step
 * back to state 6 and then to state 4.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuModeSelectTest {
	static int state() {
		return KnightTestCanvas.getInstance().getGameState();
	}

	@Test
	public void playOpensModeSelectWhoseEasyAndHardLoadTheirLevelsAndHomeReturns() {
		Host.start();
		Host.until(4, 300);
		Host.tap(400, 191);
		assertEquals(6, state());
		assertTrue(KnightTestEngine.getInstance().levelGenerator.isInLevelMode());
		Host.tap(543, 252);
		assertEquals(5, state());
		assertEquals(1, KnightTestCanvas.challangeMode);
		Host.until(7, 20);
		assertEquals(7, state());
		Host.tap(60, 450);
		assertEquals(6, state());
		Host.tap(255, 252);
		assertEquals(0, KnightTestCanvas.challangeMode);
		Host.until(7, 20);
		assertEquals(7, state());
		Host.tap(60, 450);
		Host.tap(57, 422);
		assertEquals(4, state());
	}
}
