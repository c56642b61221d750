/*
 * Stand-in for the ad network's SDK: a native banner ad, drawn by NativeBannerAdView.render.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
