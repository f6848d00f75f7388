// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package loading;

/** AdLoadCallback<T>. */
public abstract class LoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }
}
