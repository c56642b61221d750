/*
 * Waits for the native ad of the Setjt_Chalu screen. When it loads, a 300-high template view of it
 * is appended to that screen's native container, and the start ad area gets a bordered background.
 * The other callbacks do nothing, so a failed load leaves the slot blank.
 */
package com.brisalix.acallertune.new1;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class NativeAdLoadListener implements NativeAdListener {

    final Setjt_Chalu chalu;

    NativeAdLoadListener(Setjt_Chalu chalu) {
        this.chalu = chalu;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Render the Native Ad Template
        View view = NativeAdView.render(chalu, chalu.nativeAd, NativeAdView.Type.HEIGHT_300);

        LinearLayout nativeAdLayout = chalu.findViewById(R.id.native_main_container_setc);
        // addView appends, so any views the container already holds stay in place.
        nativeAdLayout.addView(view);
        chalu.startAdContainer.setBackgroundResource(R.drawable.ads_border);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(final Ad ad, AdError error) {
    }
}
