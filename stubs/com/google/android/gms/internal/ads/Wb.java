// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad the stand-in delivers: headline, body and call to action; no icon, rating or media. */
public class Wb extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent media = new MediaContent();

    public Wb(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override public String getHeadline() { return headline; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public NativeAd.Image getIcon() { return null; }
    @Override public Double getStarRating() { return null; }
    @Override public MediaContent getMediaContent() { return media; }
}
