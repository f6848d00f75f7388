// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package com.google.android.gms.internal.ads;

/** A settable future: c1 runs a completion action at once. */
public class PC {
    public void c1(Runnable action) {
        action.run();
    }
}
