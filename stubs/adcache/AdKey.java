// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package adcache;

/** Identifies a cached ad by its ad unit id. */
public final class AdKey {
    public final String unitId;

    public AdKey(String unitId) {
        this.unitId = unitId;
    }
}
