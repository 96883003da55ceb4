// Stand-in for the Pokkt SDK's VideoDisplayedListener (rewarded-video callback).
package com.app.pokktsdk;

/**
 * Told when a rewarded video is displayed.
 */
public interface VideoDisplayedListener {
	void onVideoDisplayed();
}
