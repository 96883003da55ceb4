// Stand-in for the Pokkt SDK's VideoCompletedListener (rewarded-video callback).
package com.app.pokktsdk;

/**
 * Told when a rewarded video is completed.
 */
public interface VideoCompletedListener {
	void onVideoCompleted();
}
