// Stand-in for the Evsalin ad SDK's EvsalinMraidView (rich-media ad view).
package com.evsalin.sdk.lib.and.richmedia;

import android.content.Context;
import android.view.View;

import com.evsalin.sdk.lib.and.EvsalinView;
import com.evsalin.sdk.lib.and.EvsalinViewCallback;

public class EvsalinMraidView extends View
{
    public interface MraidListener
    {
        void onOpen(EvsalinMraidView view);
    }

    final EvsalinView ad;
    String trackingUrl;
    final MraidController controller = new MraidController(this);
    private final EvsalinViewCallback adListener;

    public EvsalinMraidView(Context context, EvsalinView ad, EvsalinViewCallback adListener)
    {
        super(context);
        this.ad = ad;
        this.adListener = adListener;
    }

    EvsalinViewCallback getAdListener()
    {
        return adListener;
    }

    /** None is ever set. */
    MraidListener getMraidListener()
    {
        return null;
    }
}
