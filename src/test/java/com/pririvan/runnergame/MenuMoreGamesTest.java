/*
 * Taps the menu's more-games spot twice. The first started intent must carry a market: search URI.
 * Then, with checkActivities on, Robolectric throws ActivityNotFoundException for any intent
 * nothing resolves, so only WEB can open, and the second intent must carry WEB. The menu stays in
 * state 4 throughout.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuMoreGamesTest {
	static final String WEB = "https://play.google.com/store/apps/developer?id=Example+Studio";

	@Test
	public void moreGamesOpensTheStoreSearchOrTheWebPageWhenNoStoreApp() {
		TempleParadiseRunActivity activity = Host.start();
		Host.until(4, 300);
		Host.tap(400, 284);
		assertEquals("market://search?q=pub:Example+Studio", shadowOf(activity).getNextStartedActivity().getDataString());
		// Now only a browser is installed: nothing handles market:.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The browser entry is registered only for a VIEW intent whose data is exactly WEB, so no
		// other address resolves.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
		Host.tap(400, 284);
		assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(4, KnightTestCanvas.getInstance().getGameState());
	}
}
