// Stand-in for the AppLovin SDK (not served): only the shape the app uses.
package com.applovin.mediation.nativeAds;

/** A mediated native ad; the stand-in never has one loaded. */
public class MaxNativeAd {
}
