// Stand-in for the DMO analytics SDK (com.disneymobile.analytics.DMOAnalytics); it sends nothing.
package com.disneymobile.analytics;

import android.content.Context;

/**
 * The last one created is the shared manager.
 */
public class DMOAnalytics {
	private static DMOAnalytics shared;

	/** Throws IllegalStateException while none was created. */
	public static DMOAnalytics sharedAnalyticsManager() {
		if (shared == null)
			throw new IllegalStateException("No DMOAnalytics created");
		return shared;
	}

	public DMOAnalytics(Context context, String appKey, String secretKey) {
		shared = this;
	}
}
