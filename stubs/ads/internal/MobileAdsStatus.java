// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import com.google.android.gms.ads.initialization.AdapterStatus;

/** Status of the one "adapter" the stand-in has. */
public class MobileAdsStatus implements AdapterStatus {
    @Override
    public String getDescription() {
        return "Stand-in ads SDK, no network";
    }

    @Override
    public int getLatency() {
        return 0;
    }
}
