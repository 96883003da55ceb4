package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Easy level 1 from the level select: run, jump, coins, won screen, Replay and Next. */
@RunWith(RobolectricTestRunner.class)
public class GameWinTest {
	static KnightTestEngine engine() {
		return KnightTestEngine.getInstance();
	}

	static void until(int status, int max) {
		for (int i = 0; i < max && engine().getInGameStatus() != status; i++) {
			Host.frame();
		}
		assertEquals(status, engine().getInGameStatus());
	}

	/** Launches the app and starts easy level 1 from the level select. */
	static void startLevelOne() {
		Host.start();
		Host.until(4, 400);
		GameUnlockTest.toLevelSelect();
		Host.tap(63, 196);
		until(2, 100);
		Host.tap(400, 300);
	}

	/** Taps to start, then jumps the two hurdles of easy level 1 and runs to the end. */
	static void winLevelOne() {
		until(2, 100);
		Host.tap(400, 300);
		int camX = KnightTestEngine.getCamX();
		Host.frames(40);
		assertTrue("runs", KnightTestEngine.getCamX() > camX);
		Host.tap(400, 300);
		assertEquals("a tap jumps", 1, Hero.getHeroState());
		Host.frames(52);
		Host.tap(400, 300);
		until(3, 300);
	}

	static String text(int id) throws Exception {
		Field f = KnightTestEngine.class.getDeclaredField("ScoreContainer");
		f.setAccessible(true);
		Field t = TextControl.class.getDeclaredField("text");
		t.setAccessible(true);
		return (String) t.get(Util.findControl((ScrollableContainer) f.get(engine()), id));
	}

	@Test
	public void levelOneIsWonWithItsCoinsThenReplayAndNext() throws Exception {
		Host.start();
		Host.until(4, 400);
		Host.tap(400, 191);
		Host.frames(10);
		Host.tap(255, 252);
		Host.until(7, 100);
		Host.tap(63, 196);
		winLevelOne();
		assertEquals("LEVEL 1 WON", text(2));
		assertEquals("6", text(11));
		assertEquals("HUD count", 6, KnightTestEngine.totalCollectedCoins);
		RmsDataStore saved = (RmsDataStore) KnightTestEngine.rmsVector.elementAt(0);
		assertTrue(saved.isIslevelComplete());
		assertEquals(6, saved.getTotalCoins());
		assertTrue(com.garlevel.util.Util.getRmsData("templeParadiseRunData") != null);
		// As if the level had been won before with 2 coins: this win's 6 becomes its record.
		saved.setTotalCoins(2);
		saved.setScore(2);

		Host.tap(401, 375); // Replay
		assertEquals(1, engine().getInGameStatus());
		winLevelOne();
		assertEquals("LEVEL 1 WON", text(2));
		assertEquals("the run's coins", "6", text(11));
		assertEquals("the HUD keeps the total", 12, KnightTestEngine.totalCollectedCoins);
		assertEquals(6, saved.getScore());
		assertEquals(6, saved.getTotalCoins());

		Host.tap(501, 375); // Next
		until(2, 100);
		assertEquals(1, engine().levelGenerator.getCurrentLevel());
		assertEquals(0, KnightTestCanvas.challangeMode);
	}
}
