// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package adload;

import adcache.AdKey;
import adstore.AdStore;
import adunits.LoadedAd;

/** One load into an ad store: the store, the key it is requested under and the ad being loaded. */
public final class AdLoadTask {
    public final Object store;
    public final Object request;
    public final Object ad;

    public AdLoadTask(AdStore store, AdKey request, LoadedAd ad) {
        this.store = store;
        this.request = request;
        this.ad = ad;
    }
}
