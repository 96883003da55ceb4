/*
 * Starts easy level 1 and never taps to jump, so the hero runs into the first hurdle and the run
 * fails. It then checks that Replay restarts level 0, that a second failure raises the loss
 * counter to 2, and that Home reaches canvas state 4.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A run that hits a hurdle ends on the failed screen; its Replay and Home. */
@RunWith(RobolectricTestRunner.class)
public class GameFailTest {
	@Test
	public void hurdleHitFailsThenReplayAndHome() {
		GameWinTest.startLevelOne();
		// With no tap the hero stays in state 0 while the camera runs toward the hurdle.
		Host.frames(50);
		assertEquals(0, Hero.getHeroState());
		GameWinTest.until(4, 60);
		assertEquals(3, Hero.getHeroState());
		assertEquals(1, KnightTestCanvas.levelLossCounter);

		Host.tap(480, 306); // Replay
		GameWinTest.until(2, 100);
		assertEquals(0, KnightTestEngine.getInstance().levelGenerator.getCurrentLevel());
		// Starts the replayed run, which fails again the same way.
		Host.tap(400, 300);
		GameWinTest.until(4, 120);
		assertEquals(2, KnightTestCanvas.levelLossCounter);

		Host.tap(318, 306); // Home
		Host.until(4, 50);
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
	}
}
