// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

/** w8 under the name SplashStartRunnable uses. */
public class AdServiceInit {
    public static final w8 backgroundLoad = w8.c;
}
