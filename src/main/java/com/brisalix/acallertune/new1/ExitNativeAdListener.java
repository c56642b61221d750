/*
 * Once the Setjt_Openwe activity's native ad loads, it is rendered inside the exit dialog as a
 * 300-high template, and the exit ad area gets a border. A failed load is ignored, so the dialog
 * then shows no ad and no border.
 */
package com.brisalix.acallertune.new1;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class ExitNativeAdListener implements NativeAdListener {

    final Setjt_Openwe openwe;

    ExitNativeAdListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onAdLoaded(final Ad ad) {
        // This container is found among the dialog's views, not in the activity's layout.
        LinearLayout nativeAdLayout = openwe.exitDialog.findViewById(R.id.native_main_container_od);
        nativeAdLayout.addView(NativeAdView.render(openwe, openwe.nativeAd, NativeAdView.Type.HEIGHT_300));
        openwe.exitAdContainer.setBackgroundResource(R.drawable.ads_border);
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
