// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import com.google.android.gms.internal.ads.ab;

import dynamic.WrappedObject;

public interface AdServiceClient {
    Object createAppOpenAd(WrappedObject context, AdRequestConfig adConfig, String adUnitId, ab callback, int clientVersion);

    Object createSearchAd(WrappedObject context, AdRequestConfig adConfig, String adUnitId, int clientVersion);
}
