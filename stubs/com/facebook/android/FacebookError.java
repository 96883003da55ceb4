// Stand-in for com.facebook.android.FacebookError (error reported by a Facebook dialog).
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
