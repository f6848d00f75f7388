// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import com.google.android.gms.ads.RequestConfiguration;

/** The SDK's settings manager: holds the global request configuration. */
public class MobileAds2 {
    private static final MobileAds2 instance = new MobileAds2();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAds2 getInstance() {
        return instance;
    }
}
