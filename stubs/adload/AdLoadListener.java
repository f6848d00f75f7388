// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adload;

/** AppOpenAd.AppOpenAdLoadCallback. */
public abstract class AdLoadListener extends loading.LoadCallback<Object> {
}
