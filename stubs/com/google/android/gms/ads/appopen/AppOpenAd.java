// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public class AppOpenAd {
    private final StandIn.Holder holder = new StandIn.Holder();

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        StandIn.load(callback, new AppOpenAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return holder.callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        holder.callback = callback;
    }

    public void show(Activity activity) {
        // Repeats on every call; the SDK shows an ad once and fails later shows.
        StandIn.show(holder, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
