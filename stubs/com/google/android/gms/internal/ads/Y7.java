// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Client flag registry: a(context) initializes it; tb = the background-load flag. */
public class Y7 {
    public static final w8 tb = new w8(Boolean.FALSE);

    public static void a(Context context) {
    }
}
