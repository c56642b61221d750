/*
 * Stand-in for the ad network's SDK: renders a loaded native banner ad as a placeholder of the type's
 * height.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        // Ignores nativeBannerAd, whose content the real view shows.
        return new AdView(context, type.height);
    }
}
