/*
 * Checks that the splash screen starts nothing at first. Once the main looper has run three
 * seconds of posted time, it starts Setjt_Chalu and finishes itself.
 */
package com.brisalix.acallertune.new1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Setjt_SplashTest {

    @Test
    public void launcherOpensHomeScreenAfterThreeSeconds() {
        Setjt_Splash splash = Robolectric.setupActivity(Setjt_Splash.class);

        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // idleFor moves the looper's clock ahead and runs the delayed task; plain idle would not
        // reach it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Setjt_Chalu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
