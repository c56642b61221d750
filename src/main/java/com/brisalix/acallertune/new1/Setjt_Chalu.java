/*
 * Runs a fullscreen start screen that shows a native ad, a banner ad and an exit dialog, and asks
 * for storage and network permissions when it is created. A tap on the start text shows the
 * progress overlay, stores the next screen in nextIntent and loads an interstitial ad. The
 * interstitial's listener shows the ad as soon as it loads. On dismissal or on error it hides the
 * overlay and starts nextIntent. The back key opens the exit dialog instead of leaving, and
 * onDestroy releases the four ad objects this screen creates.
 */
package com.brisalix.acallertune.new1;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class Setjt_Chalu extends AppCompatActivity
{
    TextView startText, shareText, progressText;
    LinearLayout startAdContainer, bannerContainer;
    Button yesButton, rateButton;
    LinearLayout exitAdContainer;
    /**
     * Built once in setupExitDialog and shown again on each back press, so its buttons and ad
     * survive between showings.
     */
    public Dialog exitDialog;
    /**
     * These two layouts, the progress bar and progressText form one overlay; every path that shows
     * or hides it changes all four together.
     */
    LinearLayout progressLayout, mainProgressLayout;
    private ProgressBar progressBar;
    /**
     * Written by the start tap before the interstitial load begins and read by
     * InterstitialListener on dismissal or error, so it must be assigned before loadInterstitialAd
     * is called.
     */
    private Intent nextIntent;

    /*Native Ads*/
    NativeAd nativeAd;
    /**
     * Kept apart from nativeAd because it is rendered into the exit dialog rather than the main
     * layout.
     */
    private NativeAd exitNativeAd;

    /*Banner Ads*/
    private AdView bannerAd;
    LinearLayout bannerAdsContainer;

    /*Interstitial Ads*/
    private InterstitialAd interstitialAd;

    /**
     * Only the two storage entries are runtime permissions; the network, Wi-Fi and internet ones
     * are granted at install and always pass the check.
     */
    String permissions[] = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
    };
    /**
     * Passed with the permission request; the same value comes back with its result.
     */
    int requestCode = 1;

    /**
     * Returns false at the first permission not granted, e.g. a denied WRITE_EXTERNAL_STORAGE
     * stops the loop there. It returns true when every one is granted, below API 23 where
     * permissions are fixed at install, or when context or the list is null.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Loading is asynchronous, so this returns before any ad arrives; NativeAdLoadListener gets
     * the activity to act on the result.
     */
    private void loadNativeAd()
    {
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_add));
        nativeAd.setAdListener(new NativeAdLoadListener(this));

        nativeAd.loadAd();
    }

    private void loadInterstitialAd() {
        // Each tap builds and loads a new interstitial; the one before it is destroyed, so only the
        // last tap's load answers.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add1));

        interstitialAd.setAdListener(new InterstitialListener());
        interstitialAd.loadAd();
    }

    /**
     * Both the dismissal path and the error path lead to the same navigation, so the user moves on
     * whether or not an ad is shown.
     */
    class InterstitialListener implements InterstitialAdListener {

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // The overlay is hidden before leaving, so it is not still showing if the user comes
            // back to this screen.
            mainProgressLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
            startActivity(nextIntent);
        }

        @Override
        public void onError(Ad ad, AdError adError) {

            // The error text is only shown as a toast; the method then continues exactly like a
            // dismissal.
            Toast.makeText(Setjt_Chalu.this,
                    "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG)
                    .show();
            mainProgressLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
            startActivity(nextIntent);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Shown the moment it loads, while the progress overlay still covers the screen.
            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__chalu);

        progressBar = findViewById(R.id.progressBar_setc);
        // The progress views start hidden and are shown only by a start tap.
        progressBar.setVisibility(View.INVISIBLE);
        startText = findViewById(R.id.tv_start);
        shareText = findViewById(R.id.tv_share);
        startAdContainer = findViewById(R.id.add_ll_setc);
        progressText = findViewById(R.id.tv_pb_setc);
        progressText.setVisibility(View.INVISIBLE);

        bannerAdsContainer = findViewById(R.id.banner_ads_setc);
        bannerContainer = findViewById(R.id.banner_ll_setc);

        progressLayout = findViewById(R.id.ll_pd_setc);
        progressLayout.setVisibility(View.INVISIBLE);
        mainProgressLayout = findViewById(R.id.ll_main_pd_setc);
        mainProgressLayout.setVisibility(View.INVISIBLE);

        // These calls need the views found above, e.g. loadBannerAd adds its AdView to
        // bannerAdsContainer, which would be null if looked up later.
        loadNativeAd();
        loadBannerAd();
        setupExitDialog();

        // The request is made only when at least one listed permission is missing.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }

        startText.setOnClickListener(new StartClickListener());
        shareText.setOnClickListener(new ShareClickListener());
    }

    protected void setupExitDialog()
    {
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exitapp_dialog);
        // Taps outside the dialog do nothing, but the back key can still dismiss it because it
        // stays cancelable.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(true);

        yesButton = exitDialog.findViewById(R.id.yes_ed);
        rateButton = exitDialog.findViewById(R.id.rate_ed);
        exitAdContainer = exitDialog.findViewById(R.id.add_ll_ed);

        yesButton.setOnClickListener(new HomeClickListener());
        rateButton.setOnClickListener(new RateClickListener());

        // Loaded when the dialog is built, so the ad may already be in place the first time back
        // is pressed.
        exitNativeAd = new NativeAd(this, getResources().getString(R.string.native_add));
        exitNativeAd.setAdListener(new ExitNativeAdListener());

        exitNativeAd.loadAd();
    }

    class ExitNativeAdListener implements NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Renders the loaded ad at 300 height into the dialog's container, and adds the border
            // only once an ad is there.
            LinearLayout nativeAdLayout = exitDialog.findViewById(R.id.native_main_container_ed);
            View adView = NativeAdView.render(Setjt_Chalu.this, exitNativeAd, NativeAdView.Type.HEIGHT_300);
            nativeAdLayout.addView(adView);
            exitAdContainer.setBackgroundResource(R.drawable.ads_border);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

    }

    /**
     * The AdView goes into its container before it loads, so it shows up in place once an ad
     * arrives.
     */
    public void loadBannerAd() {
        bannerAd = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        bannerAdsContainer.addView(bannerAd);
        bannerAd.loadAd();

        if (bannerAd != null) {
            bannerContainer.setBackgroundResource(R.drawable.ads_border);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back never closes this screen directly; leaving goes through the dialog's yes button.
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        nativeAd.destroy();
        exitNativeAd.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the overlay first so the screen is covered while the interstitial loads, then records
     * the next screen and starts the load.
     */
    class StartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mainProgressLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            nextIntent = new Intent(Setjt_Chalu.this, Setjt_Polisi.class);
            loadInterstitialAd();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shares the app's store page as plain text through the system chooser.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            // The text of the share label is used as the chooser's title.
            startActivity(Intent.createChooser(shareIntent, shareText.getText()));
        }
    }

    class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the app's page in the store app.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
    }

    class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Brings up the home screen with a HOME intent, then finishes this activity and ends
            // the process with System.exit.
            Intent start = new Intent(Intent.ACTION_MAIN);
            start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            start.addCategory(Intent.CATEGORY_HOME);
            startActivity(start);
            finish();
            System.exit(0);
        }
    }
}
