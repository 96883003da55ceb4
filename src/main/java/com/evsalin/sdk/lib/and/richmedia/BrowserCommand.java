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
     * Returns false instead of throwing when the activity cannot start. A null message falls back
     * to a default text.
     */
    private boolean startIntentSafely(Context context1, Intent intent, String s)
    {
        boolean flag = true;
        if (s == null)
        {
            s = "Unable to start intent.";
        }

        try
        {
            context1.startActivity(intent);
        }
        catch (Exception exception)
        {
            EvsalinUtil.logMessage(logTag, s);
            flag = false;
        }

        return flag;
    }

    /**
     * Only checks whether some app can handle the URL; it launches nothing.
     */
    private boolean tryHandleAppIntent(String s)
    {
        boolean flag = true;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
        if (!EvsalinUtil.deviceCanHandleIntent(context, intent))
        {
            EvsalinUtil.logMessage(logTag, (new StringBuilder()).append("Could not handle application specific action: ").append(s).append(". You may be running in the emulator or another device which does not have the required application.").toString());
            flag = false;
        }

        return flag;
    }

    private boolean launchIntent(String s)
    {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
        // 0x10000000 is FLAG_ACTIVITY_NEW_TASK. It is required when starting an activity from a
        // non-Activity context.
        intent.addFlags(0x10000000);
        return startIntentSafely(getView().getContext(), intent, "Unable to open intent.");
    }

    final boolean isHttpUrl(String s)
    {
        boolean flag;
        if (s.startsWith("http://") || s.startsWith("https://"))
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        return flag;
    }

    /**
     * The click is reported and tracked before any attempt to open, so it is counted even if
     * opening fails.
     */
    protected void openUrl(String s)
    {
EvsalinUtil.logMessage(logTag, "Opening url: " + s);
EvsalinMraidView mraidView = getView();
if (mraidView.getAdListener() != null) {
    mraidView.getAdListener().onAdmAdClicked(mraidView.ad);
}
mraidView.ad.sendClickTrack(mraidView.trackingUrl);
if (mraidView.getMraidListener() != null)
    mraidView.getMraidListener().onOpen(mraidView);
// Non-web links go to a matching app when the device has one; everything else opens in the SDK activity
if (!isHttpUrl(s) && tryHandleAppIntent(s))
{
    launchIntent(s);
} else
{
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s), context, EvsalinActivity.class);
    intent.addFlags(0x10000000);
    context.startActivity(intent);
}
    }
}
