/*
 * Plays to a saved state, exits through the dialog and resets the statics a new process would not
 * have. It then starts again and checks what was read back. The first run wins easy level 1 by
 * tapping, with MAX_UNLOACK_LEVEL_HARD preset to 3, and records the coins and uid before pressing
 * the exit dialog's negative button with rateNever set. The second run must find the same coins,
 * level 1 complete with that score, the same uid, rateCounter 1 and rateNever true. Unlocked
 * counts must be 2 for easy and 3 for hard.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {
	@Test
	public void aRestartedAppFindsCoinsLevelRecordsUnlocksUidAndRating() throws Exception {
		Host.start();
		Host.run("wait 200; tap 400 191; wait 10; tap 255 252; wait 20");
		Constant.MAX_UNLOACK_LEVEL_HARD = 3; // as if two hard levels were won
		Host.run("tap 63 196; wait 60; tap 400 300");
		KnightTestEngine engine = KnightTestEngine.getInstance();
		for (int i = 0; i < 300 && engine.getInGameStatus() == 0; i++) {
			Host.tap(400, 300); // hopping wins easy level 1
		}
		assertEquals(3, engine.getInGameStatus());
		int coins = KnightTestEngine.totalCollectedCoins;
		String uid = TempleParadiseRunActivity.getInstance().getIMEINumber();
		Host.run("tap 301 375; wait 30; tap 742 422; wait 2");
		KnightTestCanvas.rateNever = true;
		// The exit button calls System.exit, so exit is made to throw; fail runs only if no exit
		// was attempted.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("Yes must close the app");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		// Ends the first activity's lifecycle before the statics are cleared and a second activity
		// is started.
		Host.controller.pause().stop().destroy();

		// Statics as a new process has them.
		GameActivity.savedObject = null;
		KnightTestEngine.rmsVector = null;
		KnightTestEngine.totalCollectedCoins = 0;
		Constant.MAX_UNLOCKED_LEVELS = Constant.MAX_UNLOACK_LEVEL_EASY = Constant.MAX_UNLOACK_LEVEL_HARD = 1;
		KnightTestCanvas.rateCounter = 0;
		KnightTestCanvas.rateNever = false;
		// Both classes keep a private static field named instance, which is set to null by
		// reflection, as it would be in a new process.
		for (Class<?> singleton : new Class<?>[] { KnightTestCanvas.class, GlobalStorage.class }) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}

		Host.start();
		Host.until(4, 400);
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
		assertEquals(coins, KnightTestEngine.totalCollectedCoins);
		RmsDataStore level1 = (RmsDataStore) KnightTestEngine.rmsVector.elementAt(0);
		assertTrue(level1.isIslevelComplete());
		assertEquals(coins, level1.getTotalCoins());
		assertEquals(coins, level1.getScore());
		assertEquals(uid, TempleParadiseRunActivity.getInstance().getIMEINumber());
		assertEquals(1, KnightTestCanvas.rateCounter);
		assertTrue(KnightTestCanvas.rateNever);
		Host.run("tap 400 191; wait 10; tap 255 252; wait 20");
		assertEquals(2, Constant.MAX_UNLOCKED_LEVELS);
		Host.run("tap 60 450; wait 10; tap 543 252; wait 20");
		assertEquals(3, Constant.MAX_UNLOCKED_LEVELS);
	}
}
