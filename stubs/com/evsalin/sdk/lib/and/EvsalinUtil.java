// Stand-in for the Evsalin ad SDK's EvsalinUtil helpers.
package com.evsalin.sdk.lib.and;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class EvsalinUtil
{
    public static void logMessage(String tag, String message)
    {
        logMessage(tag, Log.DEBUG, message);
    }

    /** A null tag logs under "Evsalin". */
    public static void logMessage(String tag, int level, String message)
    {
        Log.println(level, tag != null ? tag : "Evsalin", message);
    }

    public static boolean deviceCanHandleIntent(Context context, Intent intent)
    {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
