/*
 * Opens the credits screen from the info button and drags it to its end. It taps each of the four
 * link rows, checking that each tap starts a VIEW intent for its own address. Then the top-left
 * control returns to the menu.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuCreditsTest {
	@Test
	public void infoOpensCreditsWhoseLinksOpenTheirAddressesAndBackReturns() {
		TempleParadiseRunActivity activity = Host.start();
		Host.until(4, 300);
		Host.tap(657, 422);
		assertEquals(10, KnightTestCanvas.getInstance().getGameState());
		Host.drag(400, 400, 400, 100); // scrolled to the end, all four links in view
		String[] links = { "http://terms.studio.example/english/", "http://www.studio.example/supplemental-gtou.html",
				"http://www.studio.example/privacy-policy.html", "http://www.studio.example/privacy-policy-addendum.pdf" };
		// These row positions hold only after the drag above has scrolled the list.
		int[] y = { 263, 328, 394, 461 };
		for (int i = 0; i < 4; i++) {
			Host.tap(400, y[i]);
			// Taking the next started intent consumes it, so each tap's intent is checked on its
			// own.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
		Host.tap(50, 44);
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
	}
}
