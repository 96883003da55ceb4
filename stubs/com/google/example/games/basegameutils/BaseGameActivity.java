// Stand-in for BaseGameActivity of Google's BaseGameUtils sample (Play Games sign-in helper).
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity with a Play Games sign-in. No account service exists: a user-started sign-in succeeds
 * on the next main-thread turn unless SIGN_IN_FAILS is set.
 */
public abstract class BaseGameActivity extends Activity {
	/** When true, sign-in fails: onSignInFailed() is called and the user stays signed out. */
	public static boolean SIGN_IN_FAILS = false;

	private final GoogleApiClient apiClient = new GoogleApiClient();
	private boolean signedIn;

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	/** Posts the sign-in result to the main thread. */
	public void beginUserInitiatedSignIn() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (SIGN_IN_FAILS) {
					onSignInFailed();
				} else {
					signedIn = true;
					onSignInSucceeded();
				}
			}
		});
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
