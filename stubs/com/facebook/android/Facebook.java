// Stand-in for the old Facebook Android SDK's com.facebook.android.Facebook (dialogs).
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Shares nothing: every dialog is reported as cancelled.
 */
public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		listener.onCancel();
	}
}
