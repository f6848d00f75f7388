// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Y7 under the names SplashStartRunnable uses. */
public class AdConfigFlags {
    public static final w8 backgroundLoadFlag = Y7.tb;

    public static void initialize(Context context) {
        Y7.a(context);
    }
}
