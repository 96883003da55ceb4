// Stand-in for the Pokkt SDK's VideoClosedListener (rewarded-video callback).
package com.app.pokktsdk;

/**
 * Told when a rewarded video is closed.
 */
public interface VideoClosedListener {
	void onVideoClosed();
}
