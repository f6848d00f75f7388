// Stand-in for a Mobile Ads SDK internal flag (not served): the path of the search-ad page.
package com.google.android.gms.internal.ads;

public final class m8 {
    public static final m8 d = new m8("www.google.com/search");

    private final Object value;

    private m8(Object value) {
        this.value = value;
    }

    public Object o() {
        return value;
    }
}
