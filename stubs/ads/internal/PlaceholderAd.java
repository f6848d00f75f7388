// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

/** The ad manager that does nothing. */
public class PlaceholderAd {
}
