/*
 * Checks the menu's leaderboard tap. level sets one saved level's score and completion in
 * KnightTestEngine.rmsVector, and submitted reads the score sent to the won-game board. A failed
 * sign-in must start nothing and submit nothing. Once signed in, the submitted score sums
 * completed levels from the first and stops at the first incomplete one.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuLeaderboardTest {
	static void level(int index, int score, boolean complete) {
		RmsDataStore level = (RmsDataStore) KnightTestEngine.rmsVector.elementAt(index);
		level.setScore(score);
		level.setIslevelComplete(complete);
	}

	static Long submitted() {
		return Games.Leaderboards.getSubmittedScore(Constant.LEADER_BOARD_GAME_WON_ID);
	}

	@Test
	public void leaderboardSignsInThenSubmitsCompletedLevelsUpToTheFirstGapAndShowsTheBoards() {
		TempleParadiseRunActivity activity = Host.start();
		Host.until(4, 300);
		level(0, 100, true);
		level(1, 200, true);
		level(2, 70, false);
		level(3, 50, true);
		BaseGameActivity.SIGN_IN_FAILS = true;
		Host.tap(572, 422);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(submitted());
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
		BaseGameActivity.SIGN_IN_FAILS = false;
		Host.tap(572, 422);
		assertEquals("stub.games.SHOW_ALL_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
		// 100 + 200 = 300: level 2 is incomplete, so the 50 of level 3 is not counted.
		assertEquals(300L, (long) submitted());
		level(2, 70, true); // signed in now: the tap submits straight away
		Host.tap(572, 422);
		assertEquals("stub.games.SHOW_ALL_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
		// Level 2 is now complete, so every level counts: 100 + 200 + 70 + 50 = 420.
		assertEquals(420L, (long) submitted());
	}
}
