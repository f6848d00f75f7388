// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package settings;

import java.util.ArrayList;
import java.util.List;

/** RequestConfiguration. */
public class RequestSettings {
    public final List<String> testDeviceIds = new ArrayList<>();
}
