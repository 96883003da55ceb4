// Stand-in for the Evsalin ad SDK's ViewListener (receiver of MRAID view events).
package com.evsalin.sdk.lib.and.richmedia;

abstract class ViewListener
{
    abstract void onEvent(EvsalinMraidView view, MraidEvent event);

    /** A controller event comes from no view. */
    void onEvent(ControllerEvent event)
    {
        onEvent(null, event);
    }
}
