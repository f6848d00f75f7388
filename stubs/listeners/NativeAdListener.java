// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package listeners;

import com.google.android.gms.internal.ads.Wb;

/** NativeAd.OnNativeAdLoadedListener. */
public interface NativeAdListener {
    void populateNativeAd(Wb nativeAd);
}
