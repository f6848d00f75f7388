// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import com.google.android.gms.internal.ads.w8;

/** Client singletons; flags reads a client flag's value. */
public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final FlagReader flags = new FlagReader();

    public static class FlagReader {
        public Object get(w8 flag) {
            return flag.o();
        }
    }
}
