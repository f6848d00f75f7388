// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adclient;

import com.google.android.gms.ads.VideoOptions;

/** The parcel form of VideoOptions. */
public class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(VideoOptions options) {
        startMuted = options.getStartMuted();
    }
}
