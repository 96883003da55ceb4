/*
 * Plays one small level per test in the running game. On the first call, play starts the app,
 * opens level select and taps a level. On every call it sets in-game status 1, waits for 2, loads
 * the fixed image table plus the given shape lines through RunnerManager, resets the hero and taps
 * to start. runTo follows the hero's world x.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

/**
 * The rules under a run, each on a small level (level.rd format, master units, ground top 255)
 * played by the launched game from its "Tap to start".
 */
@RunWith(RobolectricTestRunner.class)
public class RunnerRulesTest {
	/**
	 * Set by the first play call, so later calls only reload a level into the already open game.
	 */
	static boolean started;

	static KnightTestEngine engine() {
		return KnightTestEngine.getInstance();
	}

	static void play(String shapes) throws Exception {
		// Every media file reports 60000 ms and no preparation delay, so MediaPlayer does not
		// error on files Robolectric has no info for.
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(s -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
		if (!started) {
			started = true;
			Host.start();
			Host.until(4, 400);
			GameUnlockTest.toLevelSelect();
			Host.tap(63, 196);
		}
		engine().setInGameStatus(1);
		GameWinTest.until(2, 100);
		String images = "I 7 wall_1.png 80 90\nI 3 h1.png 40 40\nI 1 arrow_move_right.png 40 132\nI 15 i_fast.png 40 132\n"
				+ "I 16 i_slow.png 40 132\nI 42 checkpoint.png 26 160\nI 31 wall_jump.png 54 20\nL 0 200\n";
		RunnerManager.getManager().loadLevel(0, new ByteArrayInputStream((images + shapes).getBytes()));
		Hero.getHeroInstance().init();
		Host.tap(400, 300);
	}

	static int worldX() {
		return KnightTestEngine.getCamX() + Hero.getHeroInstance().getHeroX();
	}

	/** Frames until the hero's world X passes x (master units), at most max. */
	static void runTo(int x, int max) {
		// Levels are in master units and the world is 3/2 of that, so runTo(440, 100) waits for
		// world x 660 but gives up after 100 frames.
		for (int i = 0; i < max && worldX() < x * 3 / 2; i++) {
			Host.frame();
		}
	}

	@Test
	public void coinIsCountedAndFliesAwayFireHits() throws Exception {
		play("7 -120 255 3000\nC 10 400 255\nC 11 800 255\n");
		int coins = KnightTestEngine.totalCollectedCoins;
		runTo(440, 100);
		assertEquals(coins + 1, KnightTestEngine.totalCollectedCoins);
		Host.frames(10);
		for (Object s : RunnerManager.getManager().getOnScreenObjects()) {
			assertFalse("collected coin removed", ((AddedShape) s).getShape() instanceof com.garlevel.gladiatorescape.customShapes.Coin);
		}
		assertEquals(0, Hero.getHeroState());
		runTo(840, 60);
		assertEquals("fire hits", 3, Hero.getHeroState());
		GameWinTest.until(4, 40);
	}

	@Test
	public void heroEntersThenJumpsLandsAndFallsIntoAGap() throws Exception {
		play("7 -120 255 1000\n7 1200 255 2000\n");
		assertFalse(Hero.getHeroInstance().isHeroEnter());
		int camX = KnightTestEngine.getCamX();
		Host.frames(15);
		// The camera must stay still for the first 15 frames while the hero enters; by frame 30
		// the hero stands at LEFT_HERO_X.
		assertEquals("camera waits for the entering hero", camX, KnightTestEngine.getCamX());
		Host.frames(15);
		assertTrue(Hero.getHeroInstance().isHeroEnter());
		assertEquals(KnightTestEngine.LEFT_HERO_X, Hero.getHeroInstance().getHeroX());
		Host.tap(400, 300);
		assertEquals(1, Hero.getHeroState());
		int minY = Hero.getHeroInstance().getHeroY();
		for (int i = 0; i < 60 && Hero.getHeroState() != 0; i++) {
			Host.frame();
			minY = Math.min(minY, Hero.getHeroInstance().getHeroY());
		}
		assertEquals("landed", Constant.HERO_Y_POS, Hero.getHeroInstance().getHeroY());
		// Smaller y is higher, so the peak must be over 100 pixels above the ground line.
		assertTrue(minY < Constant.HERO_Y_POS - 100);
		runTo(800, 100);
		assertEquals(0, Hero.getHeroState());
		runTo(1000, 30);
		assertEquals("nothing below: falls", 2, Hero.getHeroState());
		GameWinTest.until(4, 100);
		assertTrue(Hero.getHeroInstance().isCollideToRect());
	}

	@Test
	public void turnReversesSpeedShapesSetTheSpeedJumpObjectThrowsHigh() throws Exception {
		play("7 -120 255 3000\n15 400 123\n16 800 123\n31 1000 235\n1 1600 123\n");
		runTo(460, 100);
		assertEquals(Constant.MAX_GAME_SPEED, KnightTestEngine.getActualRunnerGameSpeed());
		runTo(860, 100);
		assertEquals(Constant.MIN_GAME_SPEED, KnightTestEngine.getActualRunnerGameSpeed());
		runTo(1010, 30);
		int minY = Hero.getHeroInstance().getHeroY();
		// i == 0 forces at least one frame, since the hero may still be in state 0 when the jump
		// object is reached.
		for (int i = 0; i < 80 && (i == 0 || Hero.getHeroState() != 0); i++) {
			Host.frame();
			minY = Math.min(minY, Hero.getHeroInstance().getHeroY());
		}
		int h = Constant.HERO_JUMP_SPEED;
		// h*(h+1)/2 is h + (h-1) + ... + 1, the rise of a jump whose speed drops by one each
		// frame; for example h = 20 gives 210, which the throw must exceed.
		assertTrue("higher than a tap's jump", minY < Constant.HERO_Y_POS - h * (h + 1) / 2);
		runTo(1600, 100);
		Host.frames(5);
		assertTrue(KnightTestEngine.isReverse);
		int camX = KnightTestEngine.getCamX();
		Host.frames(40);
		assertTrue("runs back", KnightTestEngine.getCamX() < camX);
		assertEquals(0, Hero.getHeroState());
	}

	@Test
	public void aHitAfterACheckpointOffersReviveWhichStartsThere() throws Exception {
		play("7 -120 255 3000\n42 400 95\n3 700 215\n");
		runTo(760, 100);
		GameWinTest.until(5, 60);
		AddedShape checkPoint = KnightTestEngine.getCheckPointShape();
		// The checkpoint at master x 400 lies at world x 400 * 3 / 2 = 600.
		assertEquals(600, checkPoint.getX());
		engine().setReviveState();
		GameWinTest.until(2, 100);
		assertTrue(Hero.getHeroInstance().isFromCheckPoint());
		assertEquals(600, KnightTestEngine.getCamX() + KnightTestEngine.LEFT_HERO_X);
	}
}
