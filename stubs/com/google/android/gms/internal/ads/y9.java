// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.internal.AdRequestConfig;
import ads.internal.PlaceholderAd;

/** Ad-manager creator. The stand-in has no ad managers, so it hands back a placeholder. */
public class y9 {
    public Object r(Context context, AdRequestConfig adConfig, String adUnitId, ab callback, int adType) {
        return new PlaceholderAd();
    }
}
