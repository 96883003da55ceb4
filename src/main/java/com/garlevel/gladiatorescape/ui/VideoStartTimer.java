package com.garlevel.gladiatorescape.ui;

/**
 * Start stamp of the rewarded-video revive offer; reset when the offer is set up.
 */
public class VideoStartTimer {

	/** System time in milliseconds of the last reset. */
	public static long startTime;

	public static void reset() {
		startTime = System.currentTimeMillis();
	}
}
