/*
 * Checks the start screen Setjt_Chalu through its views and started intents. Ads fill their
 * containers and get a border only with a network. Permissions are requested with code 1 until all
 * are granted. Start and Share work, and back shows an exit dialog that can rate the app or leave
 * for home. Each test opens a fresh screen through Screens.open, so ad callbacks have already run
 * before the first assertion.
 */
package com.brisalix.acallertune.new1;

import static com.brisalix.acallertune.new1.Screens.children;
import static com.brisalix.acallertune.new1.Screens.idle;
import static com.brisalix.acallertune.new1.Screens.nextStartedClass;
import static com.brisalix.acallertune.new1.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Setjt_ChaluTest {
    /**
     * Query shared by the expected share text and the market link, so both tests check the same
     * app id.
     */
    private static final String STORE_ID = "id=com.brisalix.acallertune.new1";

    /**
     * The application of the running test, used to grant permissions and as a plain Context for
     * hasPermissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adsAndBordersShowOnceLoaded() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, true);

        // One child means the single ad view was added when the load answer ran during open's
        // idle.
        assertEquals(1, children(chalu, R.id.native_main_container_setc));
        assertNotNull(chalu.startAdContainer.getBackground());
        assertEquals(1, children(chalu, R.id.banner_ads_setc));
        // The exit dialog and its ad already exist before back is pressed, so the ad can be
        // checked here.
        ViewGroup exitAd = (ViewGroup) chalu.exitDialog.findViewById(R.id.native_main_container_ed);
        assertEquals(1, exitAd.getChildCount());
        assertNotNull(chalu.exitAdContainer.getBackground());
    }

    @Test
    public void noNativeAdsOrBordersWithoutNetwork() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, false);

        // With no network the load ends in onError, so no ad view is added and no border is set.
        assertEquals(0, children(chalu, R.id.native_main_container_setc));
        assertNull(chalu.startAdContainer.getBackground());
        ViewGroup exitAd = (ViewGroup) chalu.exitDialog.findViewById(R.id.native_main_container_ed);
        assertEquals(0, exitAd.getChildCount());
        assertNull(chalu.exitAdContainer.getBackground());
    }

    @Test
    public void permissionsAreRequestedUntilAllAreGranted() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, true);
        // Only the last request is kept, here the one made while the screen opened.
        ShadowActivity.PermissionsRequest request = shadowOf(chalu).getLastRequestedPermission();
        assertArrayEquals(chalu.permissions, request.requestedPermissions);
        assertEquals(1, request.requestCode);

        shadowOf(app).grantPermissions(chalu.permissions);
        // After every permission is granted, a fresh screen makes no request at all.
        assertNull(shadowOf(open(Setjt_Chalu.class, true)).getLastRequestedPermission());
    }

    @Test
    public void hasPermissionsKeepsItsDocumentedRules() {
        String internet = Manifest.permission.INTERNET;
        String wifi = Manifest.permission.ACCESS_WIFI_STATE;
        // A null context or a null or empty list counts as granted.
        assertTrue(Setjt_Chalu.hasPermissions(null, internet));
        assertTrue(Setjt_Chalu.hasPermissions(app, (String[]) null));
        assertTrue(Setjt_Chalu.hasPermissions(app));

        shadowOf(app).grantPermissions(internet);
        assertTrue(Setjt_Chalu.hasPermissions(app, internet));
        // Every listed permission must be held, in any order, so one missing gives false.
        assertFalse(Setjt_Chalu.hasPermissions(app, internet, wifi));
        assertFalse(Setjt_Chalu.hasPermissions(app, wifi, internet));
    }

    @Test
    public void startShowsOverlayUntilAdIsDismissedThenOpensPolicy() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, true);
        chalu.startText.performClick();
        assertEquals(View.VISIBLE, chalu.mainProgressLayout.getVisibility());
        // The screen waits for the interstitial, so nothing starts until idle runs its posted
        // callbacks.
        assertNull(shadowOf(chalu).peekNextStartedActivity());

        idle();
        // Dismissal of the ad hides the overlay and starts the policy screen.
        assertEquals(View.INVISIBLE, chalu.mainProgressLayout.getVisibility());
        assertEquals(Setjt_Polisi.class.getName(), nextStartedClass(chalu));
        // No toast confirms the load succeeded; the offline test expects the error toast instead.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void startWithoutNetworkShowsErrorAndStillOpensPolicy() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, false);
        chalu.startText.performClick();
        idle();

        // The toast carries the AdError message, yet the flow still goes on to the policy screen.
        assertEquals("Error: Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, chalu.mainProgressLayout.getVisibility());
        assertEquals(Setjt_Polisi.class.getName(), nextStartedClass(chalu));
    }

    @Test
    public void shareSendsStorePageAsTextThroughChooser() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, true);
        chalu.shareText.performClick();

        Intent chooser = shadowOf(chalu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so the content is read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the link is checked, so the host part may change without failing the
        // test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?" + STORE_ID));
    }

    @Test
    public void backShowsExitDialogWhoseRateOpensStoreAndYesLeavesForHome() {
        Setjt_Chalu chalu = open(Setjt_Chalu.class, true);
        // Back shows the exit dialog instead of finishing the screen.
        chalu.onBackPressed();
        assertTrue(chalu.exitDialog.isShowing());
        assertFalse(chalu.isFinishing());

        chalu.rateButton.performClick();
        Intent rate = shadowOf(chalu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the market page for the same id as the share text.
        assertEquals(Uri.parse("market://details?" + STORE_ID), rate.getData());

        // "Yes" ends the process with System.exit(0); it is stopped here so the test JVM lives.
        System.setSecurityManager(new SecurityManager() {
            // All other checks are allowed so the test runner keeps working while this manager is
            // set.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            chalu.yesButton.performClick();
            // Reached only if the click returned without calling exit.
            fail("Yes did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Cleared in finally so later tests run without it even when an assertion fails.
            System.setSecurityManager(null);
        }
        // The home intent and finish came before the exit call, so both are already recorded.
        Intent home = shadowOf(chalu).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(chalu.isFinishing());
    }
}
