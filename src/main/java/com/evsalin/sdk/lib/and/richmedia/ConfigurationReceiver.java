/*
 * Listens for system configuration-change broadcasts and tells the display controller when the
 * orientation value it reports has changed. register must be called before any events are handled,
 * because onReceive ignores broadcasts while no context is held. unregister removes the
 * registration and clears that context, so later broadcasts are ignored again.
 */
package com.evsalin.sdk.lib.and.richmedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class ConfigurationReceiver extends BroadcastReceiver
{
    private int orientation;
    private Context context;
    final DisplayController controller;

    ConfigurationReceiver(DisplayController displaycontroller)
    {
        super();
        controller = displaycontroller;
    }

    private boolean isRegistered()
    {
        return context != null;
    }

    public void unregister()
    {
        if (context != null)
        {
            context.unregisterReceiver(this);
            context = null;
        }
    }

    public void register(Context context)
    {
        this.context = context;
        IntentFilter intentfilter = new IntentFilter("android.intent.action.CONFIGURATION_CHANGED");
        context.registerReceiver(this, intentfilter);
    }

    public void onReceive(Context context1, Intent intent)
    {
        if (isRegistered() && intent.getAction().equals("android.intent.action.CONFIGURATION_CHANGED"))
        {
            int currentOrientation = controller.getOrientation();
            // The orientation field starts at 0, so the first broadcast notifies when the
            // controller reports any value other than 0. Later broadcasts notify only on a real
            // change.
            if (currentOrientation != orientation)
            {
                orientation = currentOrientation;
                DisplayController.notifyOrientationChanged(controller, orientation);
            }
        }
    }
}
