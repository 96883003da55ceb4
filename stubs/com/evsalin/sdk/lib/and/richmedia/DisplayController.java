// Stand-in for the Evsalin ad SDK's DisplayController (visibility and orientation of the ad view).
package com.evsalin.sdk.lib.and.richmedia;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.net.URI;

import org.apache.http.HttpResponse;

/**
 * orientation is true in landscape; getOrientation() gives the Configuration value.
 */
class DisplayController
{
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean orientation;
    private final EvsalinMraidView view;
    private final ViewListener callback = new ControllerCallback(this);

    DisplayController(EvsalinMraidView view)
    {
        this.view = view;
    }

    static void notifyOrientationChanged(DisplayController controller, int orientation)
    {
        controller.orientation = orientation == Configuration.ORIENTATION_LANDSCAPE;
        controller.callback.onEvent(Orientation.fromValue(controller.orientation));
    }

    /** The last path segment of the URI. */
    static String resolveFileName(DisplayController controller, URI uri, HttpResponse response)
    {
        String path = uri.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    Context getContext()
    {
        return view.getContext();
    }

    int getOrientation()
    {
        return getContext().getResources().getConfiguration().orientation;
    }

    boolean computeOrientation()
    {
        return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    ViewListener getCallback()
    {
        return callback;
    }

    /** No ad script listens to events. */
    void handleEvent()
    {
    }

    void close()
    {
        view.setVisibility(View.GONE);
    }

    /** The stand-in keeps the view's size. */
    void expand()
    {
    }

    void hide()
    {
        view.setVisibility(View.INVISIBLE);
    }

    void show()
    {
        view.setVisibility(View.VISIBLE);
    }

    /** The stand-in draws no close button. */
    void setUseCustomClose(boolean use)
    {
    }
}
