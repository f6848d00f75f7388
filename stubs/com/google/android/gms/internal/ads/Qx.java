// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package com.google.android.gms.internal.ads;

/** Completion action carrying a failure message; kind tells which completion it is. */
public final class Qx implements Runnable {
    public final String message;
    public final int kind;

    public Qx(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
