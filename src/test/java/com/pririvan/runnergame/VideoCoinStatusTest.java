/*
 * With COIN_STATUS "0", the video tap must credit nothing and leave in-game status 1. A coin
 * broadcast carrying 3 points must then raise the total by exactly 3 after one frame.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.app.pokktsdk.PokktManager;
import com.garlevel.gladiatorescape.ui.PokktCallBackReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCoinStatusTest {
	@Test
	public void aVideoGratifiedWithAnotherCoinStatusCreditsNothing() throws Exception {
		PokktManager.COIN_STATUS = "0";
		KnightTestEngine engine = ReviveVideoTest.toReviveOffer();
		int coins = KnightTestEngine.totalCollectedCoins;
		Host.tap(400, 323);
		assertEquals(1, engine.getInGameStatus());
		assertEquals(coins, KnightTestEngine.totalCollectedCoins);
		// The coin receiver registered while the activity is started credits a coin broadcast.
		TempleParadiseRunActivity app = TempleParadiseRunActivity.getInstance();
		// setPackage limits the broadcast to the app's own package, where the coin receiver is
		// registered.
		app.sendBroadcast(new Intent(PokktCallBackReceiver.ACTION_COINS).setPackage(app.getPackageName())
				.putExtra(PokktCallBackReceiver.EXTRA_POINTS, 3));
		Host.frame();
		assertEquals(coins + 3, KnightTestEngine.totalCollectedCoins);
	}
}
