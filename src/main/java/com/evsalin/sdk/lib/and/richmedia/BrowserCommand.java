/*
 * Opens URLs for rich-media ad content and is also the base class for the MRAID action classes,
 * which hand their parameter map to the second constructor. openUrl first tells the ad listener
 * about the click, sends click tracking and fires the MRAID open callback. Only then does it pick
 * where the link goes. Links that are not http or https go to an outside app when the device has
 * one that can take them, and every other link opens in the SDK's own activity.
 */
package com.evsalin.sdk.lib.and.richmedia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evsalin.sdk.lib.and.EvsalinActivity;
import com.evsalin.sdk.lib.and.EvsalinUtil;

class BrowserCommand extends BaseController
{
    private static String logTag = "MraidBrowserController";
    private Context context;

    BrowserCommand(EvsalinMraidView mraidview)
    {
        super(mraidview);
        context = mraidview.getContext();
    }
    BrowserCommand(java.util.Map map, EvsalinMraidView mraidview) { this(mraidview); params = map; }

    /**
     * Returns false instead of throwing when the activity can't be started, and logs the given
     * message, or a default one when it is null.
     */
    private boolean startIntentSafely(Context context1, Intent intent, String errorMessage)
    {
        boolean started = true;
        if (errorMessage == null)
        {
            errorMessage = "Unable to start intent.";
        }

        try
        {
            context1.startActivity(intent);
        }
        catch (Exception exception)
        {
            EvsalinUtil.logMessage(logTag, errorMessage);
            started = false;
        }

        return started;
    }

    /**
     * Only checks whether some installed app can take a VIEW intent for the URL. It starts
     * nothing, and it logs a hint when no app can.
     */
    private boolean tryHandleAppIntent(String url)
    {
        boolean canHandle = true;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        if (!EvsalinUtil.deviceCanHandleIntent(context, intent))
        {
            EvsalinUtil.logMessage(logTag, (new StringBuilder()).append("Could not handle application specific action: ").append(url).append(". You may be running in the emulator or another device which does not have the required application.").toString());
            canHandle = false;
        }

        return canHandle;
    }

    private boolean launchIntent(String url)
    {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // A new task is required when starting an activity from a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntentSafely(getView().getContext(), intent, "Unable to open intent.");
    }

    final boolean isHttpUrl(String url)
    {
        boolean isHttp;
        if (url.startsWith("http://") || url.startsWith("https://"))
        {
            isHttp = true;
        }
        else
        {
            isHttp = false;
        }
        return isHttp;
    }

    protected void openUrl(String url)
    {
EvsalinUtil.logMessage(logTag, "Opening url: " + url);
EvsalinMraidView mraidView = getView();
if (mraidView.getAdListener() != null) {
    mraidView.getAdListener().onAdmAdClicked(mraidView.ad);
}
// Click tracking and both listeners run before the destination is chosen, so they fire even if
// opening the link then fails.
mraidView.ad.sendClickTrack(mraidView.trackingUrl);
if (mraidView.getMraidListener() != null)
    mraidView.getMraidListener().onOpen(mraidView);
// Non-web links go to a matching app when the device has one; everything else opens in the SDK activity
if (!isHttpUrl(url) && tryHandleAppIntent(url))
{
    launchIntent(url);
} else
{
    // This explicit intent sends the URL to EvsalinActivity. Unlike launchIntent, the start is not
    // wrapped, so any exception from startActivity reaches the caller.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url), context, EvsalinActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
}
    }
}
