/*
 * Helpers for the screen tests. open runs an activity through its start-up, optionally with no
 * active network so every ad load answers with an error, then runs the main looper's posted tasks
 * so the ad answers have arrived before a test reads any view.
 */
package com.brisalix.acallertune.new1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens a screen as the app does, with or without a network for the ads, and lets the main
 * looper run what it has posted.
 */
class Screens {

    static <T extends Activity> T open(Class<T> screen, boolean online) {
        if (!online) {
            // Robolectric's default active network is connected, so only the offline case needs a
            // change.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                    .setActiveNetworkInfo(null);
        }
        T activity = Robolectric.setupActivity(screen);
        idle();
        // The home screen's permission request starts an activity; the tests read only their own.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int children(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    static String nextStartedClass(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the one
        // after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
