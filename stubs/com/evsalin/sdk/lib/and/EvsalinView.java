// Stand-in for the Evsalin ad SDK's EvsalinView (banner type 1 / interstitial type 2 ad view).
package com.evsalin.sdk.lib.and;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * No ad network exists: every fetch reports onAdmNoAd, so no ad is ever ready or shown.
 */
public class EvsalinView extends View
{
    private final EvsalinViewCallback callback;
    private boolean fetching;

    public EvsalinView(Context context, String appId, int type, EvsalinViewCallback callback)
    {
        super(context);
        this.callback = callback;
    }

    /** Shows no dialog. */
    static Dialog getDialog(EvsalinView view)
    {
        return null;
    }

    /** Runs no refresh thread. */
    static Thread getRefreshThread(EvsalinView view)
    {
        return null;
    }

    /** No ad network reads the id. */
    public void setAppID(String appId)
    {
    }

    public void setFetchingAdsEnabled(boolean enabled)
    {
        fetching = enabled;
    }

    public void startfetch()
    {
        fetching = true;
        loadAd(false);
    }

    void loadAd(boolean refresh)
    {
        if (fetching)
        {
            callback.onAdmNoAd(this);
        }
    }

    public void showInterstitial()
    {
    }

    /** Tracks nothing. */
    public void sendClickTrack(String url)
    {
    }

    void vCloseView()
    {
        setVisibility(View.GONE);
    }
}
