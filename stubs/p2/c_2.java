// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package p2;

/** AdListener: a = onAdClosed, b = onAdFailedToLoad, d = onAdImpression, e = onAdLoaded, f = onAdOpened. */
public abstract class c_2 {
    public void a() {
    }

    public void b(k_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void onAdClicked() {
    }
}
