// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import com.google.android.gms.ads.RequestConfiguration;

/** The SDK's settings manager: holds the global request configuration. */
public class MobileAdsSettings {
    private static final MobileAdsSettings instance = new MobileAdsSettings();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAdsSettings getInstance() {
        return instance;
    }
}
