/*
 * Presses back on each screen and checks the result against that screen's own controls. On the
 * main menu it opens the exit dialog; on the credits and mode screens it returns to the menu. It
 * does nothing while a screen is loading. In a run it pauses, then resumes.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuBackKeyTest {
	static int state() {
		return KnightTestCanvas.getInstance().getGameState();
	}

	static int status() {
		return KnightTestEngine.getInstance().getInGameStatus();
	}

	@Test
	public void backDoesWhatEachScreensBackHomeOrPauseControlDoesAndNothingWhileLoading() {
		Host.start();
		Host.until(4, 300);
		Host.back();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.cancel();
		Host.tap(657, 422);
		Host.back();
		assertEquals(4, state());
		Host.tap(400, 191);
		Host.back();
		assertEquals(4, state());
		Host.tap(400, 191);
		Host.tap(255, 252);
		Host.back();
		// Back pressed during the transition leaves canvas state 5 unchanged.
		assertEquals(5, state());
		Host.until(7, 20);
		Host.back();
		assertEquals(6, state());
		Host.tap(255, 252);
		Host.until(7, 20);
		Host.tap(63, 196);
		Host.back();
		// Engine status 1, before the run is ready, ignores back.
		assertEquals(1, status());
		for (int i = 0; i < 200 && status() != 2; i++) {
			Host.frame();
		}
		Host.tap(400, 240);
		assertEquals(0, status());
		Host.back();
		assertEquals(7, status());
		Host.back();
		// The hero has not hit a platform, so the second back resumes play rather than ending the
		// run.
		assertEquals(0, status());
		assertEquals(9, state());
	}
}
