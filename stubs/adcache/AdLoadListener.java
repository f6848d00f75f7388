// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package adcache;

/** Told when a cached ad finished loading. */
public interface AdLoadListener {
    void onAdLoaded();
}
