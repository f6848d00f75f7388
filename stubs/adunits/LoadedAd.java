// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package adunits;

/** A loaded ad, kept in an ad store. */
public class LoadedAd {
}
