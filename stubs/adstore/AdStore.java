// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package adstore;

import java.util.HashMap;
import java.util.Map;

import adunits.LoadedAd;

/** Loaded ads by ad unit id. */
public final class AdStore {
    public final Map<String, LoadedAd> ads = new HashMap<>();
}
