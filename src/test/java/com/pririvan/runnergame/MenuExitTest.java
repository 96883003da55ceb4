/*
 * Opens the main menu's exit dialog three times and checks each button. The neutral button and
 * cancel only close the dialog and keep game state 4. The negative button must exit the process,
 * finish the activity, raise the stored counter from the preset 4 to 5 and store rate as false.
 * exitDialog taps the exit spot and returns the newest AlertDialog after asserting it is showing.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.garlevel.util.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuExitTest {
	static AlertDialog exitDialog() {
		Host.tap(742, 422);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void exitDialogNoAndCancelKeepTheMenuYesStoresTheCounterAndEndsTheApp() {
		// Stored by the Yes of a previous run.
		RuntimeEnvironment.getApplication().getSharedPreferences("GlobalStorage", 0).edit().putInt("counter", 4).commit();
		TempleParadiseRunActivity activity = Host.start();
		Host.until(4, 300);
		assertEquals(4, KnightTestCanvas.rateCounter);
		AlertDialog dialog = exitDialog();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Host.frame();
		assertFalse(dialog.isShowing());
		exitDialog().cancel();
		Host.frame();
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
		dialog = exitDialog();
		// System.exit would end the test JVM, so checkExit turns it into a SecurityException; the
		// empty checkPermission lets every other check pass.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			Host.frame();
			fail("the app did not exit");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(activity.isFinishing());
		assertEquals(5, GlobalStorage.getInstance().getValue("counter"));
		assertEquals(false, GlobalStorage.getInstance().getValue("rate"));
	}
}
