// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;

/** The mutable data of AdRequest.Builder (test devices, network extras). */
public class RequestParams {
    public Object testDevices = new HashSet<String>();
    public Object networkExtras = new Bundle();
}
