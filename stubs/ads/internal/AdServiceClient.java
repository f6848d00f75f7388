// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ab;

public interface AdServiceClient {
    Object createAppOpenAd(ObjectWrapper context, AdRequestConfig adConfig, String adUnitId, ab callback, int clientVersion);

    Object createSearchAd(ObjectWrapper context, AdRequestConfig adConfig, String adUnitId, int clientVersion);
}
