/*
 * Starts easy level 1 and pauses it with the top-right button. It checks that the camera stays
 * frozen, that the two toggles turn sound and music off, and that Resume moves the camera again.
 * Hiding the app while the game runs leaves it paused, even after the app is shown again. It ends
 * with Replay and Home from the pause menu.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.gladiatorescape.helper.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pause menu: pause button, hiding the app, Resume, the toggles, Replay and Home. */
@RunWith(RobolectricTestRunner.class)
public class GamePauseTest {
	@Test
	public void pauseResumeTogglesReplayAndHome() {
		GameWinTest.startLevelOne();
		Host.frames(30);
		Host.tap(700, 28); // pause button
		assertEquals(7, KnightTestEngine.getInstance().getInGameStatus());
		int camX = KnightTestEngine.getCamX();
		Host.frames(20);
		// Twenty frames without camera movement show that status 7 stops the game's updates.
		assertEquals("frozen", camX, KnightTestEngine.getCamX());
		Host.tap(337, 357);
		Host.tap(462, 357);
		assertTrue(SoundManager.getInstance().isSoundOff());
		assertTrue(SoundManager.getInstance().isMusicOff());
		Host.tap(400, 172); // Resume
		assertEquals(0, KnightTestEngine.getInstance().getInGameStatus());
		Host.frames(5);
		assertTrue(KnightTestEngine.getCamX() > camX);

		Host.controller.pause(); // the app is hidden while running
		assertEquals(7, KnightTestEngine.getInstance().getInGameStatus());
		// Showing the app again leaves the game at status 7 and does not resume it.
		Host.controller.resume();
		Host.frames(5);
		assertEquals(7, KnightTestEngine.getInstance().getInGameStatus());
		Host.tap(337, 264); // Replay
		GameWinTest.until(2, 100);
		Host.tap(400, 300);
		// Pauses the replayed run so that the Home tap below lands on the pause menu.
		Host.tap(700, 28);
		Host.tap(462, 264); // Home
		Host.until(4, 50);
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
	}
}
