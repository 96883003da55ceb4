package com.garlevel.gladiatorescape.ui;

/**
 * Receives the coins credited by a rewarded video.
 */
public interface BroadcastListener {

	public void onBroadcastReceive(int points);
}
