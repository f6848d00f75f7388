// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

/** An ad request, built from the app's request builder (TypedDelegate(28)); the stand-in sends nothing. */
public class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }
}
