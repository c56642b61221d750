/*
 * Checks the language screen Setjt_Openwe. With a network its native banner, four banners and the
 * dialog's native ad are placed, and the native ads get borders; without one they stay empty. A
 * language button shows the overlay until the interstitial ends, then a dialog whose Yes opens
 * that language's link and whose No only closes it. The back button finishes the screen.
 */
package com.brisalix.acallertune.new1;

import static com.brisalix.acallertune.new1.Screens.children;
import static com.brisalix.acallertune.new1.Screens.idle;
import static com.brisalix.acallertune.new1.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Setjt_OpenweTest {
    /**
     * The four banner containers, each expected to hold exactly one ad view when online.
     */
    private static final int[] BANNERS = {R.id.banner_ads1_seto, R.id.banner_ads2_seto, R.id.banner_ads3_seto, R.id.banner_ads4_seto};

    /**
     * Counts the native ad inside the dialog, which exists before the dialog is first shown.
     */
    private static int dialogAds(Setjt_Openwe openwe) {
        return ((ViewGroup) openwe.exitDialog.findViewById(R.id.native_main_container_od)).getChildCount();
    }

    @Test
    public void adsAndBordersShowOnceLoaded() {
        Setjt_Openwe openwe = open(Setjt_Openwe.class, true);

        assertEquals(1, children(openwe, R.id.native_banner_container_seto));
        assertNotNull(openwe.nativeBannerLayout.getBackground());
        for (int banner : BANNERS) {
            assertEquals(1, children(openwe, banner));
        }
        assertEquals(1, dialogAds(openwe));
        assertNotNull(openwe.exitAdContainer.getBackground());
    }

    @Test
    public void noNativeAdsOrBordersWithoutNetwork() {
        Setjt_Openwe openwe = open(Setjt_Openwe.class, false);

        assertEquals(0, children(openwe, R.id.native_banner_container_seto));
        assertNull(openwe.nativeBannerLayout.getBackground());
        assertEquals(0, dialogAds(openwe));
        assertNull(openwe.exitAdContainer.getBackground());
    }

    @Test
    public void languageShowsOverlayUntilAdIsDismissedThenYesOpensItsLink() {
        Setjt_Openwe openwe = open(Setjt_Openwe.class, true);
        // The click records the chosen language in languageIndex; Punjabi is checked through it
        // below.
        openwe.findViewById(R.id.btn_punjabi).performClick();
        assertEquals(View.VISIBLE, openwe.mainProgressLayout.getVisibility());
        // The dialog waits for the interstitial callbacks, which only the next idle runs.
        assertFalse(openwe.exitDialog.isShowing());

        idle();
        assertEquals(View.INVISIBLE, openwe.mainProgressLayout.getVisibility());
        assertTrue(openwe.exitDialog.isShowing());
        assertNull(ShadowToast.getLatestToast());

        openwe.yesButton.performClick();
        Intent link = shadowOf(openwe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // languages and languageUrls share languageIndex, so the started link is the URL at
        // Punjabi's position.
        assertEquals("Punjabi", openwe.languages[openwe.languageIndex]);
        assertEquals(Uri.parse(openwe.languageUrls[openwe.languageIndex]), link.getData());
        assertFalse(openwe.exitDialog.isShowing());
    }

    @Test
    public void languageWithoutNetworkShowsErrorAndDialogWhoseNoOpensNothing() {
        Setjt_Openwe openwe = open(Setjt_Openwe.class, false);
        // Offline the load fails, yet the dialog still opens with Assamese chosen.
        openwe.findViewById(R.id.btn_assamese).performClick();
        idle();

        assertEquals("Error: Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, openwe.mainProgressLayout.getVisibility());
        assertTrue(openwe.exitDialog.isShowing());
        assertEquals("Assamese", openwe.languages[openwe.languageIndex]);

        openwe.noButton.performClick();
        assertFalse(openwe.exitDialog.isShowing());
        // No only closes the dialog; null means no activity was started at all.
        assertNull(shadowOf(openwe).getNextStartedActivity());
    }

    @Test
    public void backClosesTheScreen() {
        Setjt_Openwe openwe = open(Setjt_Openwe.class, true);
        openwe.backButton.performClick();
        assertTrue(openwe.isFinishing());
    }
}
