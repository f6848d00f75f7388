// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import util.AdUtil;

public class ClientRegistry {
    public static final ClientRegistry shared = new ClientRegistry();
    public final AdUtil adUtil = new AdUtil();
}
