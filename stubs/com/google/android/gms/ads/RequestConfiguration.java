// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** The global request configuration: the test device ids. */
public class RequestConfiguration {
    private final List<String> testDeviceIds = new ArrayList<>();

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }
}
