package com.pririvan.runnergame;

import android.os.Bundle;

import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilize;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * The launcher activity. It starts the canvas at the logo, keeps the saved game (one RmsDataStore
 * per level and the total coins) and answers the back key and the sign-in callbacks.
 */
public class TempleParadiseRunActivity extends GameActivity {

	private static final String RMS_NAME = "templeParadiseRunData";

	private static TempleParadiseRunActivity instance;

	public static TempleParadiseRunActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = this;
		boolean firstStart = savedObject == null;
		super.onCreate(savedInstanceState);
		if (firstStart) {
			KnightTestCanvas.getInstance().setGameState(Constant.STATE_LOGO);
		}
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * Reads the saved levels and coins; with nothing saved, every level starts fresh.
	 */
	public void loadRMSData() {
		byte[] data = Util.getRmsData(RMS_NAME);
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(data);
			KnightTestEngine.rmsVector = (Vector) Serilize.deserialize(in, GladiatorSerilize.getInstance());
			KnightTestEngine.totalCollectedCoins = (Integer) Serilize.deserialize(in, null);
		} catch (Exception e) {
			KnightTestEngine.rmsVector = new Vector();
			for (int i = 0; i < Constant.TOTAL_LEVELS; i++) {
				KnightTestEngine.rmsVector.addElement(new RmsDataStore());
			}
			KnightTestEngine.totalCollectedCoins = 0;
		}
	}

	public void saveRMS() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Serilize.serialize(KnightTestEngine.rmsVector, out);
			Serilize.serialize(KnightTestEngine.totalCollectedCoins, out);
			Util.updateRecord(RMS_NAME, out.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Credits the coins of a rewarded video and saves them.
	 */
	@Override
	public void onBroadcastReceive(int points) {
		KnightTestEngine.totalCollectedCoins += points;
		saveRMS();
	}

	/**
	 * Does what the screen's own back, home or pause control does; loading screens ignore it.
	 */
	@Override
	public void onBackPressed() {
		KnightTestCanvas canvas = KnightTestCanvas.getInstance();
		switch (canvas.getGameState()) {
		case Constant.STATE_MAIN_MENU:
			canvas.rateUsAndExit();
			break;
		case Constant.STATE_CHALLENG_MODE:
		case Constant.STATE_CREDITS:
			canvas.setGameState(Constant.STATE_MAIN_MENU);
			break;
		case Constant.STATE_CHALLENGS:
			canvas.setGameState(Constant.STATE_CHALLENG_MODE);
			break;
		case Constant.STATE_GAME_START:
			KnightTestEngine engine = KnightTestEngine.getInstance();
			if (engine.getInGameStatus() == Constant.STATE_GAME_PLAY) {
				engine.setInGameStatus(Constant.STATE_GAME_PAUSE);
			} else if (engine.getInGameStatus() == Constant.STATE_GAME_PAUSE) {
				engine.setInGameStatus(Hero.heroCoolideToPlatform ? Constant.STATE_GAME_OVER : Constant.STATE_GAME_PLAY);
			}
			break;
		}
	}

	@Override
	public void onSignInSucceeded() {
		if (KnightTestCanvas.showLeaderBoard) {
			KnightTestCanvas.getInstance().showLeaderBoard();
		}
	}

	@Override
	public void onSignInFailed() {
	}
}
