// Stand-in for a Mobile Ads SDK internal (not served): the error raised when ad data can't be added to a URL.
package com.google.android.gms.internal.ads;

public class n5 extends Exception {
    public n5(String message) {
        super(message);
    }
}
