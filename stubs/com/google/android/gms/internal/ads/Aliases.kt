// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads

typealias InternalNativeAd = Wb
typealias AdVideoOptions = G1_2
typealias NativeAdOptionsParcel = R8
