package com.garlevel.gladiatorescape.helper;

import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestCanvas;

/**
 * Which level is played (0-based, within the current challenge mode) and unlocking of the next.
 */
public class LevelGenerator {

	private boolean inLevelMode;
	private int currentLevel;

	public boolean isInLevelMode() {
		return inLevelMode;
	}

	public void setInLevelMode(boolean inLevelMode) {
		this.inLevelMode = inLevelMode;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public boolean isNextLevelThere() {
		return currentLevel < Constant.TOTAL_LEVELS_PER_CHALLANGE - 1;
	}

	/**
	 * Unlocks the next level after a win. updateChallange takes the count of unlocked levels and
	 * unlocks one more only when the won level is the highest unlocked one. That count is taken
	 * from the mode played: Next after the last easy level enters hard mode without the level
	 * select, which would have set it.
	 */
	public void updateLevel() {
		Constant.MAX_UNLOCKED_LEVELS = KnightTestCanvas.challangeMode == Constant.CHALLANGE_MODE_EASY ? Constant.MAX_UNLOACK_LEVEL_EASY
				: Constant.MAX_UNLOACK_LEVEL_HARD;
		KnightTestCanvas.getInstance().getChalengsMenu().updateChallange(currentLevel + 1);
	}
}
