// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.Wb;

/** Loads native ads. getService() of the loader and of its builder is the SDK's service behind each; here it is the object itself. */
public class AdLoader {
    public final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public AdLoader getService() {
        return this;
    }

    /** Answers later on the main thread: a plain native ad, or onAdFailedToLoad while StandIn.failLoads. */
    public void loadAd(Object request) throws RemoteException {
        // The request is never read. The SDK's loadAd instead takes an AdRequest and declares no
        // checked exception, unlike this stub's RemoteException.
        StandIn.post(() -> {
            if (StandIn.failLoads) {
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.error());
            } else if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new Wb(StandIn.headline(adUnitId), "Stand-in native ad body", "Open"));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder getService() {
            return this;
        }

        /** The stand-in's ad has no video, so the options change nothing. */
        public void setNativeAdOptions(Object options) throws RemoteException {
        }

        public AdLoader build() {
            return new AdLoader(context, adUnitId, nativeListener, adListener);
        }
    }
}
