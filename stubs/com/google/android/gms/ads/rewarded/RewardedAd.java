// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

public class RewardedAd {
    private final StandIn.Holder holder = new StandIn.Holder();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandIn.load(callback, new RewardedAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return holder.callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        holder.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always grants the reward, then dismisses; in the SDK the reward comes only if the user
        // watches enough.
        StandIn.show(holder, listener);
    }
}
