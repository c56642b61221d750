/*
 * Stand-in for the ad network's SDK: loads an ad for its listener. The answer comes later on the
 * main looper, never inside loadAd: onAdLoaded with a connected network, else onError. After
 * destroy() no answer still pending comes.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

abstract class LoadableAd implements Ad {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    AdListener adListener;

    LoadableAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                // Only connectivity decides here; the real load can still fail online with no
                // fill.
                if (network != null && network.isConnected()) {
                    adListener.onAdLoaded(LoadableAd.this);
                } else {
                    adListener.onError(LoadableAd.this, new AdError("Network Error"));
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
