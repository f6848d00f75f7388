// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import loading.LoadCallback;

/** RewardedAd: a = load, c.a = full-screen callback, b = show. */
public class gd {
    public final StandIn.Holder c = new StandIn.Holder();

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback<gd> callback) {
        StandIn.load(callback, new gd());
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        StandIn.show(c, listener);
    }
}
