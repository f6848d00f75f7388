// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner. A filled load shows one line of text naming the ad unit. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // A missing ad size throws NullPointerException later on the main thread here, while the
        // SDK throws IllegalStateException at loadAd.
        StandIn.post(() -> {
            if (StandIn.failLoads) {
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.error());
                return;
            }
            TextView text = new TextView(getContext());
            text.setText(StandIn.headline(adUnitId));
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** Releases the ad: its content goes, and a load still pending tells no listener. */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
