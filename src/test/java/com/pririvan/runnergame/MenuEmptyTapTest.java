/*
 * Taps empty areas of the main menu, credits and mode screens and of the level select. Each tap
 * must leave the canvas state and every pixel of the drawn frame unchanged, start no activity and
 * show no dialog.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuEmptyTapTest {
	static void emptyTap(int x, int y) {
		Host.frame();
		int state = KnightTestCanvas.getInstance().getGameState();
		// Copied because each frame redraws the same shared bitmap.
		Bitmap before = Host.screen.copy(Bitmap.Config.ARGB_8888, false);
		Host.tap(x, y);
		Host.frame();
		assertEquals(state, KnightTestCanvas.getInstance().getGameState());
		assertTrue(before.sameAs(Host.screen));
		assertNull(shadowOf(TempleParadiseRunActivity.getInstance()).getNextStartedActivity());
		// Checks that no dialog has been shown at any point in the test, not only after this tap.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aTapOnAnEmptyAreaOfEachMenuScreenChangesNothing() {
		Host.start();
		Host.until(4, 300);
		emptyTap(700, 200);
		emptyTap(350, 422);
		Host.tap(657, 422);
		emptyTap(750, 240);
		Host.tap(50, 44);
		Host.tap(400, 191);
		emptyTap(750, 150);
		emptyTap(400, 420);
		Host.tap(255, 252);
		Host.until(7, 20);
		emptyTap(120, 196);
		emptyTap(600, 400);
	}
}
