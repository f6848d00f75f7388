// Stand-in for the Mobile Ads SDK's ad-data provider (not served): it has no signals to add, so URLs pass unchanged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class m5_2 {
    public final Signals b = new Signals();

    public static Uri d(Uri uri, Object signals) throws n5 {
        return uri;
    }

    public static class Signals {
        public Object b(Context context) {
            return null;
        }
    }
}
