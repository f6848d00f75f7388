// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

/** A client flag; o() reads it. c = background loading of ad requests: off in the stand-in. */
public class w8 {
    public static final w8 c = new w8(Boolean.FALSE);
    private final Object value;

    public w8(Object value) {
        this.value = value;
    }

    public Object o() {
        return value;
    }
}
