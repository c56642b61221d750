/*
 * When the Setjt_Openwe activity's native banner ad loads, a 100-high banner view of it is added
 * to nativeBannerContainer, and nativeBannerLayout gets a bordered background. The other callbacks
 * are empty, so after an error the slot stays blank and has no border.
 */
package com.brisalix.acallertune.new1;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

class NativeBannerListener implements NativeAdListener {

    final Setjt_Openwe openwe;

    NativeBannerListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onAdLoaded(final Ad ad) {
        openwe.nativeBannerContainer.addView(NativeBannerAdView.render(openwe, openwe.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
        openwe.nativeBannerLayout.setBackgroundResource(R.drawable.ads_border);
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
