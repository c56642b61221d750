/*
 * Stand-in for the ad network's SDK: renders a loaded native ad as a placeholder of the type's
 * height.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        // Ignores nativeAd, whose content the real view shows.
        return new AdView(context, type.height);
    }
}
