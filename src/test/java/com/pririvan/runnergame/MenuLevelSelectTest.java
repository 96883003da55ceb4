/*
 * Saves 16 unlocked easy levels and 1 unlocked hard level through Util.updateRecord, then opens
 * the easy level select. It checks the selected page, page turns by drag, a tap on a locked level
 * and the start of an unlocked one.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;

import com.garlevel.util.Serilize;
import com.garlevel.util.Util;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuLevelSelectTest {
	/** The page whose dot is drawn selected (blue). */
	static int page() {
		// Compares the low (blue) byte of the pixel under each of the three dots, 32 pixels apart
		// from x 368, and returns the bluest; on a tie the lower page wins.
		int best = 0;
		for (int p = 1; p < 3; p++) {
			if ((Host.screen.getPixel(368 + 32 * p, 400) & 0xff) > (Host.screen.getPixel(368 + 32 * best, 400) & 0xff)) {
				best = p;
			}
		}
		return best;
	}

	@Test
	public void levelSelectOpensOnTheLastUnlockedPageTurnsPagesAndStartsOnlyUnlockedLevels() throws Exception {
		Host.start();
		Host.until(4, 300);
		ByteArrayOutputStream saved = new ByteArrayOutputStream(); // 16 easy and 1 hard level unlocked
		Serilize.serialize(16, saved);
		Serilize.serialize(1, saved);
		Util.updateRecord(Constant.CHALLANGE_RMS_NAME, saved.toByteArray());
		Host.tap(400, 191);
		Host.tap(255, 252);
		Host.until(7, 20);
		Host.frame();
		// With 16 levels unlocked the grid opens on page 1, not page 0.
		assertEquals(1, page());
		Host.tap(287, 196); // level 17: locked
		assertEquals(7, KnightTestCanvas.getInstance().getGameState());
		assertEquals(15, KnightTestCanvas.getInstance().getChalengsMenu().gallaryScreen.selectedIndex);
		Host.drag(600, 250, 200, 250);
		assertEquals(2, page());
		Host.drag(200, 250, 600, 250);
		Host.drag(200, 250, 600, 250);
		assertEquals(0, page());
		Host.tap(175, 196); // level 2
		assertEquals(9, KnightTestCanvas.getInstance().getGameState());
		assertEquals(1, KnightTestEngine.getInstance().levelGenerator.getCurrentLevel());
	}
}
