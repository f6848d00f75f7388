// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import adclient.VideoSettings;

/** NativeAdOptionsParcel. The stand-in's ad has no images or video, so nothing reads these options. */
public class R8 {
    public R8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, VideoSettings videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int extra) {
    }
}
