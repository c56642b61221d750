/*
 * Handles the interstitial ad of the Setjt_Openwe activity. It shows the ad as soon as the ad
 * loads. If the load fails, or once the ad is closed, it hides the four progress views and opens
 * the exit dialog. A failed load also shows the ad error message in a long toast.
 */
package com.brisalix.acallertune.new1;

import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExitInterstitialListener implements InterstitialAdListener {

    final Setjt_Openwe openwe;

    ExitInterstitialListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        openwe.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Toast.makeText(openwe, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();

        openwe.mainProgressLayout.setVisibility(View.INVISIBLE);
        openwe.progressLayout.setVisibility(View.INVISIBLE);
        openwe.progressBar.setVisibility(View.INVISIBLE);
        openwe.progressText.setVisibility(View.INVISIBLE);

        openwe.exitDialog.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        openwe.mainProgressLayout.setVisibility(View.INVISIBLE);
        openwe.progressLayout.setVisibility(View.INVISIBLE);
        openwe.progressBar.setVisibility(View.INVISIBLE);
        openwe.progressText.setVisibility(View.INVISIBLE);

        // The ad can be closed after the activity has begun finishing, so the dialog is shown only
        // while it has not.
        if(!openwe.isFinishing()){
            openwe.exitDialog.show();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
