// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package request;

/** AdRequest, built from the app's request builder (TypedDelegate(28)); the stand-in sends nothing. */
public class AdRequestData {
    public final Object builder;

    public AdRequestData(Object builder) {
        this.builder = builder;
    }
}
