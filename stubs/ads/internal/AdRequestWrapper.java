// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import adrequest.RequestParams;

/** The immutable snapshot of a request builder's data, read by AdRequestFactory.createRequest. */
public class AdRequestWrapper {
    public final String requestAgent = null;
    public final Set keywords = new HashSet();
    public final Collection testDeviceIds;
    public final Bundle networkExtras;
    public final int childDirectedTreatment = -1;
    public final Collection neighboringContentUrls = new ArrayList();
    public final Collection categoryExclusions = new ArrayList();
    public final long requestTimestamp = 0L;
    public final int underAgeOfConsent = -1;
    public final String contentUrl = null;
    public final Bundle customTargeting = new Bundle();
    public final String publisherProvidedId = null;
    public final boolean designedForFamilies = false;

    public AdRequestWrapper(RequestParams params) {
        testDeviceIds = new HashSet((Collection) params.testDevices);
        networkExtras = (Bundle) params.networkExtras;
    }
}
