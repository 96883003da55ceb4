// Stand-in for the Pokkt SDK's VideoGratifiedListener (rewarded-video callback).
package com.app.pokktsdk;

import com.app.pokktsdk.model.VideoResponse;

/**
 * Told the reward of a watched video.
 */
public interface VideoGratifiedListener {
	void onVideoGratified(VideoResponse response);
}
