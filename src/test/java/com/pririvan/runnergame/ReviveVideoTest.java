/*
 * Reaches the revive offer (in-game status 5) and takes the video, with PokktManager.VIDEO_COINS
 * set to 7. It expects status 2, a hero flagged as starting from the checkpoint and the camera
 * placed so the hero stands on the checkpoint's x. The 7 extra coins must also come back from
 * loadRMSData after the in-memory total is zeroed.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.pokktsdk.PokktManager;
import com.garlevel.runner.model.AddedShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviveVideoTest {
	/** Easy level 6 (unlocked as if 1-5 were won): hops past its hurdle and hole to the checkpoint, then runs into the fire. */
	static KnightTestEngine toReviveOffer() throws Exception {
		Host.start();
		Host.run("wait 200; tap 400 191; wait 10; tap 255 252; wait 20");
		Constant.MAX_UNLOCKED_LEVELS = 6;
		Host.run("tap 623 196; wait 60; tap 400 300");
		KnightTestEngine engine = KnightTestEngine.getInstance();
		// Taps to hop until a checkpoint is stored or the run ends, at most 200 taps; the next
		// loop only runs frames, so nothing jumps.
		for (int i = 0; i < 200 && KnightTestEngine.getCheckPointShape() == null && engine.getInGameStatus() == 0; i++) {
			Host.tap(400, 300);
		}
		for (int i = 0; i < 300 && engine.getInGameStatus() == 0; i++) {
			Host.frame();
		}
		assertEquals(5, engine.getInGameStatus());
		return engine;
	}

	@Test
	public void watchedVideoRestartsTheRunAtTheCheckpointAndCreditsItsCoins() throws Exception {
		PokktManager.VIDEO_COINS = 7;
		KnightTestEngine engine = toReviveOffer();
		AddedShape checkPoint = KnightTestEngine.getCheckPointShape();
		int coins = KnightTestEngine.totalCollectedCoins;
		Host.tap(400, 323);
		for (int i = 0; i < 100 && engine.getInGameStatus() != 2; i++) {
			Host.frame();
		}
		assertEquals(2, engine.getInGameStatus());
		assertTrue(Hero.getHeroInstance().isFromCheckPoint());
		assertEquals(checkPoint.getX(), KnightTestEngine.getCamX() + KnightTestEngine.LEFT_HERO_X);
		assertEquals(coins + 7, KnightTestEngine.totalCollectedCoins);
		KnightTestEngine.totalCollectedCoins = 0;
		TempleParadiseRunActivity.getInstance().loadRMSData();
		assertEquals(coins + 7, KnightTestEngine.totalCollectedCoins);
	}
}
