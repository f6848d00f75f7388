// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

/** Native ad. The app calls the obfuscated names a/b/c/d/f and, in places, the public getters. */
public abstract class NativeAd {
    /** body */
    public abstract String a();

    /** call to action */
    public abstract String b();

    /** headline */
    public abstract String c();

    /** media content */
    public abstract MediaContent d();

    /** star rating */
    public abstract Double f();

    public String getHeadline() {
        return c();
    }

    public String getBody() {
        return a();
    }

    public String getCallToAction() {
        return b();
    }

    public MediaContent getMediaContent() {
        return d();
    }

    /** Icon image; its field c holds the Drawable. */
    public static class Image {
        public Object c;
    }
}
