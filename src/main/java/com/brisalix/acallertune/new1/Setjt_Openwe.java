/*
 * Shows a fullscreen list of sixteen language buttons, surrounded by one native banner ad and four
 * banner ads that load when the screen is created. A button tap records its position in
 * languageIndex and calls openLanguageLink. That method shows a progress overlay, builds a view
 * intent from the matching entry of languageUrls into openIntent, and only then starts loading an
 * interstitial. The screen also builds a dialog with its own native ad. onDestroy releases the
 * native banner, that native ad, the four banners and any interstitial, so all of these must be
 * created in onCreate first.
 */
package com.brisalix.acallertune.new1;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

public class Setjt_Openwe extends AppCompatActivity
{
    /**
     * Sixteen buttons in all, one per entry in languages and languageUrls.
     */
    Button hindiButton, englishButton, tamilButton, teluguButton, marathiButton, punjabiButton, gujaratiButton;
    Button bengaliButton, kannadaButton, bhojpuriButton, malayalamButton, urduButton, haryanviButton,odiaButton;
    Button rajasthaniButton, assameseButton;
    TextView headerText, progressText;
    LinearLayout nativeBannerLayout, nativeBannerContainer, progressLayout, mainProgressLayout;
    LinearLayout bannerAdsContainer1, bannerContainer1, bannerAdsContainer2, bannerContainer2,
    bannerAdsContainer3, bannerContainer3, bannerAdsContainer4, bannerContainer4;
    ProgressBar progressBar;

    public Dialog exitDialog;

    Button yesButton, noButton;
    LinearLayout exitAdContainer;

    /**
     * Names in index order; the first eight listeners set 0 for Hindi through 7 for Bengali, in
     * the same order as here.
     */
    String[] languages = {"Hindi", "English", "Tamil", "Telugu", "Punjabi", "Marathi", "Gujarati","Bengali", "Kannada",
    "Bhojpuri", "Malayalam","Urdu", "Haryanvi", "Rajasthani", "Odia","Assamese"};

    /**
     * One entry per languageIndex from 0 to 15, e.g. a Bengali tap sets index 7 and opens
     * languageUrls[7]; an index outside that range would throw ArrayIndexOutOfBoundsException.
     */
    String[] languageUrls = {"https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes","https://www.jio.com/jio-tunes",};

    /**
     * Stays 0 until a button tap sets it; openLanguageLink reads it, so each listener sets it
     * before calling.
     */
    int languageIndex;
    /**
     * Rebuilt on each language tap before the interstitial load starts.
     */
    Intent openIntent;
    ImageView backButton;

    /*Native Banner Ads*/
    NativeBannerAd nativeBannerAd;

    /*Native Ads*/
    NativeAd nativeAd;

    /*Interstitial Ads*/
    InterstitialAd interstitialAd;

    /*Banner Ads*/
    private AdView bannerAd1;
    private AdView bannerAd2;
    private AdView bannerAd3;
    private AdView bannerAd4;

    /**
     * Loads asynchronously; NativeBannerListener gets this activity to handle the result.
     */
    private void loadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeBannerListener(this));

        nativeBannerAd.loadAd();
    }

    /**
     * Any interstitial from an earlier tap is destroyed before a new one is created, so at most
     * one is alive at a time.
     */
    private void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add3));
        interstitialAd.setAdListener(new ExitInterstitialListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Shows all four overlay views together so the screen stays covered while the ad loads.
     */
    public void openLanguageLink()
    {
        mainProgressLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(languageUrls[languageIndex]));
        // Each call builds and loads a fresh interstitial and destroys the one before it, so only
        // the last tap's load answers.
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is where the window's features are fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__openwe);

        hindiButton = findViewById(R.id.btn_hindi);
        englishButton = findViewById(R.id.btn_english);
        tamilButton = findViewById(R.id.btn_tamil);
        teluguButton = findViewById(R.id.btn_telugu);
        punjabiButton = findViewById(R.id.btn_punjabi);
        marathiButton = findViewById(R.id.btn_marathi);
        gujaratiButton = findViewById(R.id.btn_gujarati);
        bengaliButton = findViewById(R.id.btn_bengali);
        kannadaButton = findViewById(R.id.btn_kannada);
        bhojpuriButton = findViewById(R.id.btn_bhojpuri);
        malayalamButton = findViewById(R.id.btn_malayalam);
        urduButton = findViewById(R.id.btn_urdu);
        haryanviButton = findViewById(R.id.btn_haryanvi);
        rajasthaniButton = findViewById(R.id.btn_rajasthani);
        odiaButton = findViewById(R.id.btn_odia);
        assameseButton = findViewById(R.id.btn_assamese);

        backButton = findViewById(R.id.iv_back_seto);
        headerText = findViewById(R.id.tv_head_seto);

        // The native banner's two layouts are looked up here and kept in fields for later use.
        nativeBannerLayout = findViewById(R.id.add_nb_seto);
        nativeBannerContainer = findViewById(R.id.native_banner_container_seto);

        bannerAdsContainer1 = findViewById(R.id.banner_ads1_seto);
        bannerContainer1 = findViewById(R.id.banner_ll1_seto);

        bannerAdsContainer2 = findViewById(R.id.banner_ads2_seto);
        bannerContainer2 = findViewById(R.id.banner_ll2_seto);

        bannerAdsContainer3 = findViewById(R.id.banner_ads3_seto);
        bannerContainer3 = findViewById(R.id.banner_ll3_seto);

        bannerAdsContainer4 = findViewById(R.id.banner_ads4_seto);
        bannerContainer4 = findViewById(R.id.banner_ll4_seto);

        // All four progress views start hidden and appear only through openLanguageLink.
        progressBar = findViewById(R.id.progressBar_seto);
        progressBar.setVisibility(View.INVISIBLE);
        progressText = findViewById(R.id.tv_pb_seto);
        progressText.setVisibility(View.INVISIBLE);
        progressLayout = findViewById(R.id.ll_pd_seto);
        progressLayout.setVisibility(View.INVISIBLE);
        mainProgressLayout = findViewById(R.id.ll_main_pd_seto);
        mainProgressLayout.setVisibility(View.INVISIBLE);

        // The banner containers are found above, so the loaders can add their AdViews; calling
        // these before those lookups would fail on null containers.
        loadNativeBannerAd();
        loadBannerAd1();
        loadBannerAd2();
        loadBannerAd3();
        loadBannerAd4();

        // Builds the dialog and starts its native ad, which sets the nativeAd field that onDestroy
        // destroys.
        setupExitDialog();

        backButton.setOnClickListener(new BackClickListener());

        hindiButton.setOnClickListener(new HindiClickListener());
        englishButton.setOnClickListener(new EnglishClickListener());
        tamilButton.setOnClickListener(new TamilClickListener());
        teluguButton.setOnClickListener(new TeluguClickListener());
        punjabiButton.setOnClickListener(new PunjabiClickListener());
        marathiButton.setOnClickListener(new MarathiClickListener());
        gujaratiButton.setOnClickListener(new GujaratiClickListener());
        bengaliButton.setOnClickListener(new BengaliClickListener());
        // From Kannada onward the listeners receive this activity through their constructors.
        kannadaButton.setOnClickListener(new KannadaClickListener(this));
        bhojpuriButton.setOnClickListener(new BhojpuriClickListener(this));
        malayalamButton.setOnClickListener(new MalayalamClickListener(this));
        urduButton.setOnClickListener(new UrduClickListener(this));
        haryanviButton.setOnClickListener(new HaryanviClickListener(this));
        rajasthaniButton.setOnClickListener(new RajasthaniClickListener(this));
        odiaButton.setOnClickListener(new OdiaClickListener(this));
        assameseButton.setOnClickListener(new AssameseClickListener(this));
    }

    /**
     * Back closes this screen directly; the header's back arrow goes through here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each ad here is created in onCreate, so no null check is made; the interstitial is
        // checked because it exists only after a language tap.
        nativeBannerAd.destroy();
        nativeAd.destroy();
        bannerAd1.destroy();
        bannerAd2.destroy();
        bannerAd3.destroy();
        bannerAd4.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sends the header arrow through the same path as the system back key.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
           onBackPressed();
        }
    }

    /**
     * Index 0 matches languages[0], Hindi, and languageUrls[0].
     */
    class HindiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 0;
            openLanguageLink();
        }
    }

    /**
     * Index 1 selects English in both arrays.
     */
    class EnglishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 1;
            openLanguageLink();
        }
    }

    class TamilClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 2;
            openLanguageLink();
        }
    }

    /**
     * Index 3 selects Telugu.
     */
    class TeluguClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 3;
            openLanguageLink();
        }
    }

    /**
     * Punjabi is index 4, ahead of Marathi at 5, as in the languages array.
     */
    class PunjabiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 4;
            openLanguageLink();
        }
    }

    class MarathiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 5;
            openLanguageLink();
        }
    }

    class GujaratiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 6;
            openLanguageLink();
        }
    }

    /**
     * Index 7 is the last one set by the listeners in this group.
     */
    class BengaliClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            languageIndex = 7;
            openLanguageLink();
        }
    }

    /**
     * Builds the dialog on the openweb_dialog layout with yes and no buttons, whose listeners
     * receive this activity. It also loads the native ad that is later shown in the dialog.
     */
    protected void setupExitDialog()
    {
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.openweb_dialog);
        // Outside taps are ignored, but back can still dismiss the dialog because it stays
        // cancelable.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(true);

        yesButton = exitDialog.findViewById(R.id.yes_od);
        noButton = exitDialog.findViewById(R.id.no_od);
        exitAdContainer = exitDialog.findViewById(R.id.add_ll_od);

        yesButton.setOnClickListener(new ExitYesClickListener(this));
        noButton.setOnClickListener(new ExitNoClickListener(this));

        // Uses the same placement string as the other native ads, and this nativeAd field is the
        // one onDestroy releases.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_add));
        nativeAd.setAdListener(new ExitNativeAdListener(this));
        nativeAd.loadAd();
    }

    /**
     * The four banner loaders share one placement ID and size and differ only in their containers.
     * Each adds its view, starts the load, then gives the outer layout its border.
     */
    public void loadBannerAd1() {
        bannerAd1 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        bannerAdsContainer1.addView(bannerAd1);
        bannerAd1.loadAd();
        if (bannerAd1 != null) {
            bannerContainer1.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Fills the second banner slot in the same way as the first.
     */
    public void loadBannerAd2() {
        bannerAd2 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        bannerAdsContainer2.addView(bannerAd2);
        bannerAd2.loadAd();
        if (bannerAd2 != null) {
            bannerContainer2.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Fills the third banner slot the same way.
     */
    public void loadBannerAd3() {
        bannerAd3 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        bannerAdsContainer3.addView(bannerAd3);
        bannerAd3.loadAd();
        if (bannerAd3 != null) {
            bannerContainer3.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Fills the fourth and last banner slot the same way.
     */
    public void loadBannerAd4() {
        bannerAd4 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        bannerAdsContainer4.addView(bannerAd4);
        bannerAd4.loadAd();
        if (bannerAd4 != null) {
            bannerContainer4.setBackgroundResource(R.drawable.ads_border);
        }
    }

}
