/*
 * Stand-in for the ad network's SDK: a full-screen ad. show() reports it displayed and then
 * dismissed, as when the user closes it.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd {

    public InterstitialAd(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener listener = (InterstitialAdListener) adListener;
                listener.onInterstitialDisplayed(InterstitialAd.this);
                // Dismissed at once; the real ad waits until the user closes it.
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}
