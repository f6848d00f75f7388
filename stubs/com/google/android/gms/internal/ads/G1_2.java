// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import video.VideoSettingsBuilder;

/** VideoOptions. */
public class G1_2 {
    public final boolean startMuted;

    public G1_2(VideoSettingsBuilder builder) {
        startMuted = builder.muted;
    }
}
