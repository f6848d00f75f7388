// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adclient;

import com.google.android.gms.internal.ads.G1_2;

/** VideoOptionsParcel. */
public class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(G1_2 options) {
        startMuted = options.startMuted;
    }
}
