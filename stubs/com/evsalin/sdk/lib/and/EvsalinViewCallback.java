// Stand-in for the Evsalin ad SDK's EvsalinViewCallback (ad view events).
package com.evsalin.sdk.lib.and;

public interface EvsalinViewCallback
{
    void onAdmAdClicked(EvsalinView view);

    void onAdmAdLoaded(EvsalinView view, boolean loaded);

    void onAdmAdReady(EvsalinView view);

    void onAdmCompleted(EvsalinView view);

    void onAdmErrorNoNetwork(EvsalinView view);

    void onAdmException(EvsalinView view, Exception exception);

    void onAdmIllegalHttpStatusCode(EvsalinView view, int statusCode, String message);

    void onAdmNoAd(EvsalinView view);
}
