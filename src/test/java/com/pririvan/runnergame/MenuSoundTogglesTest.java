/*
 * Toggles sound at 57,422 and music at 142,422 on the main menu and checks SoundManager's flags
 * and the music player. It then leaves through play and comes back, so both icons must be redrawn
 * in OFF_ICON grey, and toggles them on again. Finally it starts two effects and stops them. The
 * helpers poll because the players start and stop on other threads.
 */
package com.pririvan.runnergame;

import static org.junit.Assert.*;

import com.garlevel.gladiatorescape.helper.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSoundTogglesTest {
	static final int OFF_ICON = 0xff606060;

	/** The music player runs on its own threads. */
	static boolean musicPlaying(boolean expected) throws InterruptedException {
		// Polls up to 100 times, 20 ms apart (about 2 seconds), running a frame each pass. It
		// returns the final state instead of failing, so the caller's assert reports a timeout.
		for (int i = 0; i < 100 && SoundManager.getInstance().isPlaying(0) != expected; i++) {
			Thread.sleep(20);
			Host.frame();
		}
		return SoundManager.getInstance().isPlaying(0);
	}

	@Test
	public void togglesSwitchSoundAndMusicAndShowTheirStateWhenTheMenuIsEnteredAgain() throws Exception {
		Host.start();
		Host.until(4, 300);
		SoundManager sound = SoundManager.getInstance();
		assertTrue(musicPlaying(true));
		Host.tap(57, 422);
		assertTrue(sound.isSoundOff());
		Host.tap(142, 422);
		assertTrue(sound.isMusicOff());
		assertFalse(musicPlaying(false));
		Host.tap(400, 191);
		Host.tap(57, 422);
		Host.frame();
		assertEquals(OFF_ICON, Host.screen.getPixel(40, 440));
		assertEquals(OFF_ICON, Host.screen.getPixel(125, 440));
		Host.tap(142, 422);
		assertFalse(sound.isMusicOff());
		assertTrue(musicPlaying(true));
		Host.tap(57, 422);
		assertFalse(sound.isSoundOff());
		Host.frame();
		assertNotEquals(OFF_ICON, Host.screen.getPixel(40, 440));
		// Two effects started back to back each play on their own worker, and both stop.
		sound.playSound(SoundManager.SOUND_GAME_WON);
		sound.playSound(SoundManager.SOUND_GAME_LOSE);
		effectsPlaying(true);
		assertTrue(sound.isPlaying(1) && sound.isPlaying(2));
		sound.stopSound();
		assertFalse(effectsPlaying(false));
	}

	/** Effects start and stop on worker threads. */
	static boolean effectsPlaying(boolean expected) throws InterruptedException {
		SoundManager sound = SoundManager.getInstance();
		// Waits until both players 1 and 2 reach the expected state. Because the result is an or,
		// it is false only when both have stopped.
		for (int i = 0; i < 100 && (sound.isPlaying(1) != expected || sound.isPlaying(2) != expected); i++) {
			Thread.sleep(20);
		}
		return sound.isPlaying(1) || sound.isPlaying(2);
	}
}
