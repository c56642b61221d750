/*
 * Checks the policy screen Setjt_Polisi. It covers ads, borders and ripple icons on open, the
 * policy link opening a browsable view, and Open waiting for the interstitial before starting the
 * language screen even when the load fails. It also checks that home returns to the start screen
 * with CLEAR_TOP and that back finishes.
 */
package com.brisalix.acallertune.new1;

import static com.brisalix.acallertune.new1.Screens.children;
import static com.brisalix.acallertune.new1.Screens.idle;
import static com.brisalix.acallertune.new1.Screens.nextStartedClass;
import static com.brisalix.acallertune.new1.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Setjt_PolisiTest {

    @Test
    public void adsBordersAndIconRipplesShowOnOpen() {
        Setjt_Polisi polisi = open(Setjt_Polisi.class, true);

        assertEquals(1, children(polisi, R.id.native_banner_container_setp));
        assertNotNull(polisi.nativeBannerLayout.getBackground());
        assertEquals(1, children(polisi, R.id.banner_ads_setp));
        // The ripple is the icon drawable itself, so the check reads getDrawable, not the view
        // background.
        assertTrue(polisi.backButton.getDrawable() instanceof RippleDrawable);
        assertTrue(polisi.homeButton.getDrawable() instanceof RippleDrawable);
    }

    @Test
    public void noNativeBannerOrBorderWithoutNetwork() {
        Setjt_Polisi polisi = open(Setjt_Polisi.class, false);

        assertEquals(0, children(polisi, R.id.native_banner_container_setp));
        // Offline the native banner stays empty and unbordered.
        assertNull(polisi.nativeBannerLayout.getBackground());
    }

    @Test
    public void policyOpensThePolicyPageInABrowser() {
        Setjt_Polisi polisi = open(Setjt_Polisi.class, true);
        polisi.policyLink.performClick();

        Intent view = shadowOf(polisi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The URL is compared as a parsed Uri, so the query must match exactly.
        assertEquals(Uri.parse("https://policy.example/p/privacy-policy.html?m=1"), view.getData());
    }

    @Test
    public void openShowsOverlayUntilAdIsDismissedThenOpensLanguages() {
        Setjt_Polisi polisi = open(Setjt_Polisi.class, true);
        polisi.openLink.performClick();
        assertEquals(View.VISIBLE, polisi.mainProgressLayout.getVisibility());
        // peek leaves the intent queued, so nextStartedClass below still finds it.
        assertNull(shadowOf(polisi).peekNextStartedActivity());

        idle();
        assertEquals(View.INVISIBLE, polisi.mainProgressLayout.getVisibility());
        assertEquals(Setjt_Openwe.class.getName(), nextStartedClass(polisi));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void openWithoutNetworkShowsErrorAndStillOpensLanguages() {
        Setjt_Polisi polisi = open(Setjt_Polisi.class, false);
        polisi.openLink.performClick();
        idle();

        // Even after the error toast the flow still starts the language screen.
        assertEquals("Error: Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, polisi.mainProgressLayout.getVisibility());
        assertEquals(Setjt_Openwe.class.getName(), nextStartedClass(polisi));
    }

    @Test
    public void homeReturnsToStartClearingTopAndBackCloses() {
        Setjt_Polisi polisi = open(Setjt_Polisi.class, true);
        polisi.homeButton.performClick();
        Intent home = shadowOf(polisi).getNextStartedActivity();
        assertEquals(Setjt_Chalu.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is checked as one bit, so other flags on the intent do not matter.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Back here is the on-screen button, not onBackPressed.
        polisi.backButton.performClick();
        assertTrue(polisi.isFinishing());
    }
}
