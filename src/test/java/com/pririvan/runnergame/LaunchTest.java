package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherShowsLogoThenLoadsOnceToTheMainMenu() {
		Host.start();
		assertEquals(0, KnightTestCanvas.getInstance().getGameState());
		Host.until(1, 300);
		int loadingFrames = 0;
		while (KnightTestCanvas.getInstance().getGameState() == 1 && loadingFrames < 300) {
			Host.frame();
			loadingFrames++;
		}
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
		// Loading runs through once: delayed starts left over from the logo would begin it again.
		assertTrue(loadingFrames < 40);
		Host.frames(100);
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
		// A destroyed activity, as on rotation, lets go of its screen lock and screen broadcasts.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		Host.controller.pause().stop().destroy();
		assertFalse(lock.isHeld());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
	}
}
