// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adloader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.internal.ads.Wb;
import listeners.NativeAdListener;

/**
 * AdLoader.Builder, its internal service and the built AdLoader in one object (build() returns it).
 * The app reaches the same members under two spellings: forNativeAd/setNativeAdListener,
 * withAdListener/setAdListener, delegate/service.
 */
public class NativeAdLoaderBuilder {
    public final Context context;
    private final String adUnitId;
    private NativeAdListener nativeListener;
    private AdListener adListener;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder forNativeAd(NativeAdListener listener) {
        nativeListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder setNativeAdListener(NativeAdListener listener) {
        return forNativeAd(listener);
    }

    public NativeAdLoaderBuilder withAdListener(AdListener listener) {
        adListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder setAdListener(AdListener listener) {
        return withAdListener(listener);
    }

    public NativeAdLoaderBuilder getService() {
        return this;
    }

    public NativeAdLoaderBuilder getDelegate() {
        return this;
    }

    /** The stand-in's ad has no video, so the options change nothing. */
    public void setNativeAdOptions(Object options) throws RemoteException {
    }

    public NativeAdLoaderBuilder build() {
        return this;
    }

    /** Answers later on the main thread: a plain native ad, or onAdFailedToLoad while StandIn.failLoads. */
    public void loadAd(Object request) throws RemoteException {
        StandIn.post(() -> {
            if (StandIn.failLoads) {
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.error());
            } else if (nativeListener != null) {
                nativeListener.populateNativeAd(new Wb(StandIn.headline(adUnitId), "Stand-in native ad body", "Open"));
            }
        });
    }
}
