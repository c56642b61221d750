/*
 * Stand-in for the ad network's SDK: a banner is a plain placeholder of its size's height that
 * shows the word "Ad". Native ads render as the same placeholder.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        this(context, adSize.height);
    }

    AdView(Context context, int heightDp) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        int height = Math.round(heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * A banner has no listener to tell, so loading changes nothing that the app sees.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
