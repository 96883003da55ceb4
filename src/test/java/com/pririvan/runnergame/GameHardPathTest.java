package com.pririvan.runnergame;

import static org.junit.Assert.assertEquals;

import com.garlevel.util.Serilize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/** Next on the won screen of the last easy level starts hard level 1, whose win unlocks hard level 2. */
@RunWith(RobolectricTestRunner.class)
public class GameHardPathTest {
	static void play(int... waits) {
		GameWinTest.until(2, 100);
		Host.tap(400, 300);
		for (int w : waits) {
			Host.frames(w);
			Host.tap(400, 300);
		}
		GameWinTest.until(3, 1500);
	}

	@Test
	public void nextAfterTheLastEasyLevelStartsHardLevelOne() throws Exception {
		Host.start();
		Host.until(4, 400);
		// Saved progress: all 30 easy levels unlocked, 1 hard.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Serilize.serialize(30, out);
		Serilize.serialize(1, out);
		com.garlevel.util.Util.updateRecord(Constant.CHALLANGE_RMS_NAME, out.toByteArray());
		GameUnlockTest.toLevelSelect();
		Host.tap(175, 196); // level 30, on the page the level select opens
		assertEquals(29, KnightTestEngine.getInstance().levelGenerator.getCurrentLevel());
		play(42, 90, 56, 53, 48, 41, 39, 161, 47, 48, 96, 89, 41, 40, 42);
		Host.tap(501, 375); // Next
		GameWinTest.until(2, 100);
		assertEquals(1, KnightTestCanvas.challangeMode);
		assertEquals(0, KnightTestEngine.getInstance().levelGenerator.getCurrentLevel());
		play(43, 94, 47, 53, 72, 42, 117, 45); // hard level 1's hurdles and holes
		assertEquals("hard level 2 unlocked", 2, Constant.MAX_UNLOACK_LEVEL_HARD);
	}
}
