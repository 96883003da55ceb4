package com.garlevel.facebook;

import com.facebook.android.Facebook;

/**
 * Holds the Facebook session object shared by the share code.
 */
public class Utility {
	public static Facebook mFacebook;
}
