/*
 * Fullscreen splash that waits three seconds, then opens Setjt_Chalu and finishes itself. The
 * Handler and the Runnable are each kept as one instance in a field, so the exact task that is
 * posted can be removed again in onDestroy. Before the wait starts, it registers three test
 * devices with the ad library's AdSettings.
 */
package com.brisalix.acallertune.new1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;

public class Setjt_Splash extends AppCompatActivity {
    /**
     * Delay in milliseconds: 3000 ms gives the three-second wait.
     */
    private final int splashDelay = 3000;

    /**
     * Created while the activity is being built on the main thread, so the posted task runs on
     * that thread.
     */
    private final Handler handler = new Handler();
    private final DelayedStartTask delayedStartTask = new DelayedStartTask();

    class DelayedStartTask implements Runnable {
        @Override
        public void run() {
            Intent appHomeIntent = new Intent(Setjt_Splash.this, Setjt_Chalu.class);
            startActivity(appHomeIntent);
            // Finishing takes the splash off the back stack, so pressing back on the home screen
            // does not return here.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__splash);

        AdSettings.addTestDevice("TEST_DEVICE_HASH_1");
        AdSettings.addTestDevice("TEST_DEVICE_HASH_2");
        AdSettings.addTestDevice("TEST_DEVICE_HASH_3");

        handler.postDelayed(delayedStartTask, splashDelay);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early, such as with back, cancels the start of the home screen.
        handler.removeCallbacks(delayedStartTask);
        super.onDestroy();
    }
}
