// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package com.google.android.gms.internal.ads;

/** A future's callback: a(result) on success, j(error) on failure. */
public interface ax {
    void a(Object result);

    void j(Throwable error);
}
