/*
 * Holds one level's saved best score, coins and completion flag, and writes them to a data stream
 * or reads them back in one fixed order: score, coins, then the flag.
 */
package com.pririvan.runnergame;

import com.garlevel.util.Serilizable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Saved record of one level: best score, coins of the last win and whether it was completed.
 * Class code 0 in GladiatorSerilize.
 */
public class RmsDataStore implements Serilizable {

	/**
	 * A new record holds 0, 0 and false, which is how loadRMSData fills every level when nothing
	 * is saved.
	 */
	private int score, totalCoins;
	private boolean islevelComplete;

	public int getClassCode() {
		return 0;
	}

	public void serialize(DataOutputStream out) throws IOException {
		out.writeInt(score);
		out.writeInt(totalCoins);
		out.writeBoolean(islevelComplete);
	}

	/**
	 * Reads in the same order serialize writes. A stream written in another order or with another
	 * field count misreads every value that follows.
	 */
	public void deserialize(DataInputStream in) throws IOException {
		score = in.readInt();
		totalCoins = in.readInt();
		islevelComplete = in.readBoolean();
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getTotalCoins() {
		return totalCoins;
	}

	public void setTotalCoins(int totalCoins) {
		this.totalCoins = totalCoins;
	}

	public boolean isIslevelComplete() {
		return islevelComplete;
	}

	public void setIslevelComplete(boolean islevelComplete) {
		this.islevelComplete = islevelComplete;
	}
}
