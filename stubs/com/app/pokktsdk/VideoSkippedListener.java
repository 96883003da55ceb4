// Stand-in for the Pokkt SDK's VideoSkippedListener (rewarded-video callback).
package com.app.pokktsdk;

/**
 * Told when a rewarded video is skipped.
 */
public interface VideoSkippedListener {
	void onVideoSkipped();
}
