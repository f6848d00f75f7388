// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adload.AdLoadListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

/** AppOpenAd: a = load, b.a = full-screen callback, b(activity) = show. */
public class v6 {
    public final StandIn.Holder b = new StandIn.Holder();

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadListener callback) {
        StandIn.load(callback, new v6());
    }

    public void b(Activity activity) {
        StandIn.show(b, null);
    }
}
