/*
 * Fullscreen screen with a policy link, an open link, back and home buttons, a native banner ad
 * and a standard banner ad. The policy link opens a web page in a browser. A tap on the open link
 * shows a progress overlay and loads an interstitial ad, which is shown once it loads. When the ad
 * is closed, or the load fails, the overlay is hidden and Setjt_Openwe starts. The inner listeners
 * read fields that onCreate fills in, so onCreate has to run before any of them.
 */
package com.brisalix.acallertune.new1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class Setjt_Polisi extends AppCompatActivity {


    /**
     * The four progress views form one overlay, and every path that shows or hides it sets all
     * four together.
     */
    LinearLayout mainProgressLayout, progressLayout, nativeBannerLayout, nativeBannerContainer, bannerAdsContainer, bannerContainer;
    TextView progressText, openLink, policyLink;
    private ProgressBar progressBar;
    ImageView backButton, homeButton;
    private NativeBannerAd nativeBannerAd;
    /**
     * Null until the first tap on the open link, and replaced on each later tap; onDestroy checks
     * it for null.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Set by the open tap before the ad load starts, so both the error path and the dismissal path
     * can start it.
     */
    private Intent nextIntent;

    /**
     * Builds a browsable ACTION_VIEW intent for the fixed policy page and lets the system choose
     * an app to show it.
     */
    class PolicyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_VIEW);
            myIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            myIntent.setData(Uri.parse("https://policy.example/p/privacy-policy.html?m=1"));
            startActivity(myIntent);
        }
    }

    class OpenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The overlay is shown first so that it covers the screen while the interstitial
            // loads.
            mainProgressLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);

            // The intent is set before the load because the listener starts it from either
            // outcome.
            nextIntent = new Intent(Setjt_Polisi.this, Setjt_Openwe.class);
            loadInterstitialAd();
        }
    }

    /**
     * Fills the native banner slot once its ad loads; errors leave the slot empty and without a
     * border.
     */
    class NativeBannerLoadListener implements NativeAdListener {

        @Override
        public void onAdLoaded(final Ad ad) {
            nativeBannerContainer.addView(NativeBannerAdView.render(Setjt_Polisi.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            nativeBannerLayout.setBackgroundResource(R.drawable.ads_border);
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

    /**
     * Called once from onCreate. onDestroy destroys this ad without a null check, so the ad must
     * already exist by then.
     */
    private void loadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeBannerLoadListener());
        nativeBannerAd.loadAd();
    }

    /**
     * Drives the open flow after the interstitial load. It shows the ad on success, and after the
     * ad is closed or the load fails it hides the overlay and moves on to Setjt_Openwe.
     */
    class InterstitialResultListener implements InterstitialAdListener {

        @Override
        public void onAdLoaded(Ad ad) {
            // The ad is shown as soon as it loads, while the overlay is still visible behind it.
            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // On failure the user sees the error message but still reaches the next screen.
            Toast.makeText(Setjt_Polisi.this, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
            mainProgressLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);

            startActivity(nextIntent);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            mainProgressLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);

            startActivity(nextIntent);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    /**
     * Each tap builds a fresh InterstitialAd and replaces the field that the listener reads. The
     * one it replaces is destroyed, so only the last tap's load answers.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add2));
        interstitialAd.setAdListener(new InterstitialResultListener());
        // The ad is shown by the listener once it has loaded
        interstitialAd.loadAd();
    }

    /**
     * Wraps the back and home icons in black ripples so that taps give feedback. On releases below
     * M nothing changes, and the buttons keep the images from the layout.
     */
    public void setupIcons() {
        Drawable backIcon = getDrawable(R.drawable.back);
        Drawable homeIcon = getDrawable(R.drawable.home);

        // Context.getColor(int) needs API 23, which is why this check is there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RippleDrawable backIconRipple = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)), backIcon, null);
            RippleDrawable homeIconRipple = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)), homeIcon, null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                backButton.setImageDrawable(backIconRipple);
                homeButton.setImageDrawable(homeIconRipple);
            }
        }
    }

    /**
     * Adds a 50-high banner to its container and starts loading it. The border is applied straight
     * away, before the result of the load is known.
     */
    public void loadBannerAd() {
        bannerAd = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        bannerAdsContainer.addView(bannerAd);
        bannerAd.loadAd();

        if (bannerAd != null)
            bannerContainer.setBackgroundResource(R.drawable.ads_border);
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * With CLEAR_TOP, if a Setjt_Chalu is already in the task, the screens above it are closed,
     * this one included, instead of another copy being stacked on top.
     */
    class HomeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent chaluPage = new Intent(getApplicationContext(), Setjt_Chalu.class);
            chaluPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(chaluPage);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The native banner and the banner are created in onCreate, so only the interstitial, which
     * exists only after an open tap, needs a null check.
     */
    @Override
    protected void onDestroy() {
        nativeBannerAd.destroy();
        bannerAd.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so the title and fullscreen
        // setup run before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__polisi);

        openLink = findViewById(R.id.tv_open);
        policyLink = findViewById(R.id.tv_policy);

        backButton = findViewById(R.id.iv_back_setp);
        homeButton = findViewById(R.id.iv_home_setp);

        progressBar = findViewById(R.id.progressBar_setp);
        // The overlay starts hidden and appears only after a tap on the open link.
        progressBar.setVisibility(View.INVISIBLE);
        progressText = findViewById(R.id.tv_pb_setp);
        progressText.setVisibility(View.INVISIBLE);

        progressLayout = findViewById(R.id.ll_pd_setp);
        progressLayout.setVisibility(View.INVISIBLE);
        mainProgressLayout = findViewById(R.id.ll_main_pd_setp);
        mainProgressLayout.setVisibility(View.INVISIBLE);

        nativeBannerLayout = findViewById(R.id.add_nb_setp);
        nativeBannerContainer = findViewById(R.id.native_banner_container_setp);
        bannerAdsContainer = findViewById(R.id.banner_ads_setp);
        bannerContainer = findViewById(R.id.banner_ll_setp);

        loadNativeBannerAd();

        setupIcons();
        loadBannerAd();

        // Click listeners are attached last, once every view and ad field they read has been
        // assigned.
        backButton.setOnClickListener(new BackClickListener());
        homeButton.setOnClickListener(new HomeClickListener());
        policyLink.setOnClickListener(new PolicyClickListener());
        openLink.setOnClickListener(new OpenClickListener());
    }
}
