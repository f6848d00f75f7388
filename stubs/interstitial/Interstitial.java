// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adkit.ScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import loading.LoadCallback;

/** InterstitialAd. */
public class Interstitial {
    private final StandIn.Holder holder = new StandIn.Holder();

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback<Interstitial> callback) {
        StandIn.load(callback, new Interstitial());
    }

    public void setFullScreenContentCallback(ScreenContentCallback callback) {
        holder.a = callback;
    }

    public void show(Activity activity) {
        StandIn.show(holder, null);
    }
}
