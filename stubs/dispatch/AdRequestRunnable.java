// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package dispatch;

import android.os.RemoteException;

import ads.internal.AdRequestFactory;
import ads.internal.AdRequestWrapper;
import adutil.AppLogger;
import com.google.android.gms.ads.AdLoader;

/** Kind 14: sends an AdLoader's request from a background thread. */
public class AdRequestRunnable implements Runnable {
    private final AdLoader adLoader;
    private final AdRequestWrapper request;

    public AdRequestRunnable(AdLoader adLoader, boolean unused, AdRequestWrapper request, int kind) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.getService().loadAd(AdRequestFactory.createRequest(adLoader.context, request));
        } catch (RemoteException e) {
            AppLogger.error("Failed to load ad.", e);
        }
    }
}
