// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package adload;

/** What an ad load produced. */
public class LoadResult {
}
