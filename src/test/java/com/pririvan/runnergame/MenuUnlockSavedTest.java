/*
 * Wins easy level 1 through updateChallange(1). Hard level 2 must stay locked, with state 7 kept,
 * while easy level 2 starts, giving state 9 and current level index 1. levels taps a mode at the
 * given x and waits for state 7.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuUnlockSavedTest {
	static void levels(int modeX) {
		Host.tap(modeX, 252);
		Host.until(7, 20);
	}

	@Test
	public void aLevelUnlockedInOneModeIsSavedAndReadBackForThatModeOnly() {
		Host.start();
		Host.until(4, 300);
		Host.tap(400, 191);
		levels(255);
		KnightTestCanvas.getInstance().getChalengsMenu().updateChallange(1); // easy level 1 won
		Host.tap(60, 450);
		levels(543);
		Host.tap(175, 196); // hard level 2: still locked
		assertEquals(7, KnightTestCanvas.getInstance().getGameState());
		Host.tap(60, 450);
		levels(255);
		Host.tap(175, 196); // easy level 2
		assertEquals(9, KnightTestCanvas.getInstance().getGameState());
		assertEquals(1, KnightTestEngine.getInstance().levelGenerator.getCurrentLevel());
	}
}
