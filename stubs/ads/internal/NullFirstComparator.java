// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import java.util.Comparator;

/** Orders strings naturally with null first. */
public class NullFirstComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return Comparator.<String>nullsFirst(Comparator.naturalOrder()).compare(a, b);
    }
}
