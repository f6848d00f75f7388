// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package com.google.android.gms.internal.ads;

import adload.LoadResult;

/** Completion action carrying a load result; kind tells which completion it is. */
public final class Xt implements Runnable {
    public final LoadResult result;
    public final int kind;

    public Xt(LoadResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
