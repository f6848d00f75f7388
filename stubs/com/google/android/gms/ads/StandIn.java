// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Shared behaviour of the stand-in: answers come later on the main thread, never inside the call. */
public final class StandIn {
    /** Set true (from a test) to make every ad load fail with a LoadAdError. */
    public static boolean failLoads = false;

    /** The full-screen callback slot of an ad (the SDK's setFullScreenContentCallback). */
    public static final class Holder {
        public FullScreenContentCallback callback;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError error() {
        return new LoadAdError(3, "No fill (stand-in)");
    }

    public static String headline(String adUnitId) {
        return "Test ad " + adUnitId;
    }

    /** Answers a full-screen load: the ad, or an error while failLoads is set. */
    public static <T> void load(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (failLoads) callback.onAdFailedToLoad(error());
            else callback.onAdLoaded(ad);
        });
    }

    /** Shows a full-screen ad: shown (and impression), then the reward if any, then dismissed. */
    public static void show(Holder holder, OnUserEarnedRewardListener reward) {
        post(() -> {
            if (holder.callback != null) {
                holder.callback.onAdShowedFullScreenContent();
                holder.callback.onAdImpression();
            }
            // Dismisses at once with no user action, unlike the SDK, where dismissal waits for the
            // user to close the ad.
            post(() -> {
                if (reward != null) reward.onUserEarnedReward(new RewardItem() { });
                if (holder.callback != null) holder.callback.onAdDismissedFullScreenContent();
            });
        });
    }
}
