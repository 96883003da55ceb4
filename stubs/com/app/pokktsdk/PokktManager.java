// Stand-in for the Pokkt SDK's PokktManager (rewarded videos and the offer wall).
package com.app.pokktsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.pokktsdk.model.VideoResponse;
import com.app.util.Logger;

import java.util.UUID;

/**
 * One shared manager. A video campaign plays no video: the listeners set are told, in order, that
 * it was displayed, completed, gratified with VIDEO_COINS coins and closed.
 */
public class PokktManager extends Activity {
	/** Coins of the stand-in video campaign (-DvideoCoins=N sets them from the command line). */
	public static int VIDEO_COINS = Integer.getInteger("videoCoins", 5);
	/** Coin status the stand-in reports; "1" credits the coins. */
	public static String COIN_STATUS = "1";

	private static PokktManager instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private VideoCompletedListener completedListener;
	private VideoGratifiedListener gratifiedListener;
	private VideoClosedListener closedListener;
	private VideoDisplayedListener displayedListener;

	public static PokktManager getInstance(Context context) {
		if (instance == null) {
			instance = new PokktManager();
			instance.attachBaseContext(context.getApplicationContext());
		}
		return instance;
	}

	public void setVideoCompletedListener(VideoCompletedListener listener) {
		completedListener = listener;
	}

	public void setVideoGratifiedListener(VideoGratifiedListener listener) {
		gratifiedListener = listener;
	}

	/** A stand-in video is never skipped, so the listener is not kept. */
	public void setVideoSkippedListener(VideoSkippedListener listener) {
	}

	public void setVideoClosedListener(VideoClosedListener listener) {
		closedListener = listener;
	}

	public void setVideoDisplayedListener(VideoDisplayedListener listener) {
		displayedListener = listener;
	}

	/** Posts the callbacks of a fully watched video to the main thread. */
	public void playVideoCampaign(boolean flag, String screenName) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (displayedListener != null)
					displayedListener.onVideoDisplayed();
				if (completedListener != null)
					completedListener.onVideoCompleted();
				if (gratifiedListener != null)
					gratifiedListener.onVideoGratified(new VideoResponse(COIN_STATUS,
							UUID.randomUUID().toString(), String.valueOf(VIDEO_COINS)));
				if (closedListener != null)
					closedListener.onVideoClosed();
			}
		});
	}

	/**
	 * Would report an offer transaction to the Pokkt server; there is none, so it is only logged.
	 */
	public class CheckTransactionOperation {
		private final String transactionId;
		private final String points;

		public CheckTransactionOperation(String transactionId, String installFlag,
				String appInstalledType, String points, boolean flag1, boolean flag2,
				Object extra1, Object extra2) {
			this.transactionId = transactionId;
			this.points = points;
		}

		public void execute() {
			Logger.d("CheckTransactionOperation", "not reported: " + transactionId + " " + points);
		}
	}
}
