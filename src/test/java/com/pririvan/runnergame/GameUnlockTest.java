package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Winning level 1 unlocks level 2, kept in the saved record; Home leaves the won screen. */
@RunWith(RobolectricTestRunner.class)
public class GameUnlockTest {
	static void toLevelSelect() {
		Host.tap(400, 191);
		Host.frames(10);
		Host.tap(255, 252);
		Host.until(7, 100);
	}

	@Test
	public void levelTwoStaysUnlockedAfterARestartAndOnlyTheHighestLevelUnlocks() {
		Host.start();
		Host.until(4, 400);
		toLevelSelect();
		Host.tap(175, 196); // level 2: locked
		assertEquals(7, KnightTestCanvas.getInstance().getGameState());
		Host.tap(63, 196);
		GameWinTest.winLevelOne();
		Host.tap(301, 375); // Home
		Host.until(4, 50);
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());

		// A new process starts with the unlock counters at their initial values.
		Constant.MAX_UNLOCKED_LEVELS = Constant.MAX_UNLOACK_LEVEL_EASY = Constant.MAX_UNLOACK_LEVEL_HARD = 1;
		toLevelSelect();
		assertEquals(2, Constant.MAX_UNLOCKED_LEVELS);
		Host.tap(63, 196); // winning level 1 again unlocks nothing more
		GameWinTest.winLevelOne();
		assertEquals(2, Constant.MAX_UNLOCKED_LEVELS);
		Host.tap(301, 375);
		Host.until(4, 50);
		Constant.MAX_UNLOCKED_LEVELS = Constant.MAX_UNLOACK_LEVEL_EASY = 1;
		toLevelSelect();
		Host.tap(287, 196); // level 3 stays locked
		assertEquals(7, KnightTestCanvas.getInstance().getGameState());
		Host.tap(175, 196);
		assertEquals(9, KnightTestCanvas.getInstance().getGameState());
		assertEquals(1, KnightTestEngine.getInstance().levelGenerator.getCurrentLevel());
	}
}
