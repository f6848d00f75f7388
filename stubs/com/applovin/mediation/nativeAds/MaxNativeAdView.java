// Stand-in for the AppLovin SDK (not served): only the shape the app uses.
package com.applovin.mediation.nativeAds;

import android.view.View;

/** The view of a mediated native ad. */
public class MaxNativeAdView {
    /** Click on one of the ad's views; the stand-in has no click-through to report. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
