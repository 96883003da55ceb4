// Stand-in for Google Play Games' Games entry point (only the leaderboard calls the game makes).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	/**
	 * Leaderboards kept in memory: the last score submitted per leaderboard id.
	 */
	public static final class Leaderboards {
		private static final Map<String, Long> scores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			scores.put(leaderboardId, score);
		}

		/** The last score submitted to the leaderboard, or null if none was. */
		public static Long getSubmittedScore(String leaderboardId) {
			return scores.get(leaderboardId);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("stub.games.SHOW_ALL_LEADERBOARDS");
		}
	}
}
