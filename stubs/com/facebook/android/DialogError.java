// Stand-in for com.facebook.android.DialogError (a Facebook dialog failed to load).
package com.facebook.android;

public class DialogError extends Exception {
}
