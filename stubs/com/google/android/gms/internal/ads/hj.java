// Stand-in for the Google Mobile Ads SDK internals (not served): only the shape the app's code uses.
package com.google.android.gms.internal.ads;

/** The future that a load's callback completes. */
public class hj extends PC {
}
