/*
 * Starts from ReviveVideoTest's revive offer. The close tap must give in-game status 4 and clear
 * the checkpoint. A replay without jumps must then end in status 4 again rather than the offer's
 * status 5.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviveGiveUpTest {
	@Test
	public void closingTheOfferFailsTheRunAndAReplayHitBeforeTheCheckpointIsNotOffered() throws Exception {
		KnightTestEngine engine = ReviveVideoTest.toReviveOffer();
		Host.tap(600, 108);
		assertEquals(4, engine.getInGameStatus());
		assertNull(KnightTestEngine.getCheckPointShape());
		Host.tap(480, 306); // Replay
		Host.frames(60);
		Host.tap(400, 300);
		for (int i = 0; i < 300 && engine.getInGameStatus() == 0; i++) {
			Host.frame(); // no jump: the hurdle before the checkpoint hits
		}
		assertEquals(4, engine.getInGameStatus());
	}
}
