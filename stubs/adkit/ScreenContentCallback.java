// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adkit;

/** FullScreenContentCallback. */
public abstract class ScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
