package com.evsalin.sdk.lib.and;

import android.util.Log;

import java.util.TimerTask;

/**
 * Refreshes the ad on each timer tick. A tick that finds the previous refresh thread still alive
 * is skipped, not queued.
 */
class RefreshTask extends TimerTask
{
    final EvsalinView view;

    RefreshTask(EvsalinView adview)
    {
        super();
        view = adview;
    }

    public void run()
    {
        EvsalinUtil.logMessage(null, Log.DEBUG, "Refreshing ad ...");
        // Only start a new load when no refresh is already running
        if (EvsalinView.getRefreshThread(view) == null || !EvsalinView.getRefreshThread(view).isAlive())
        {
            view.loadAd(true);
        }
    }
}
