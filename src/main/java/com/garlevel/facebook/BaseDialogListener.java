package com.garlevel.facebook;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;

/**
 * Facebook dialog listener whose subclasses handle completion, Facebook errors and cancel. A
 * dialog error is only printed.
 */
public abstract class BaseDialogListener implements Facebook.DialogListener {
	@Override
	public void onError(DialogError e) {
		e.printStackTrace();
	}
}
