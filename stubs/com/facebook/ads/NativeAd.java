/*
 * Stand-in for the ad network's SDK: a native ad, drawn by NativeAdView.render.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadableAd {

    public NativeAd(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }
}
