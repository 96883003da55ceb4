// Stand-in for the Pokkt SDK's WebLayout (offer-wall screen layout).
package com.pokkt.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.webkit.WebView;

/**
 * A full-screen WebView (id 17) with a horizontal ProgressBar (id 18) over its top.
 */
public class WebLayout {
	private final Context context;

	public WebLayout(Context context) {
		this.context = context;
	}

	public View createLayout() {
		FrameLayout layout = new FrameLayout(context);
		WebView webView = new WebView(context);
		webView.setId(17);
		layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progress.setId(18);
		layout.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}
}
