// Stand-in for AppLovin's native ad implementation (not served): nothing is read without the SDK.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.v4_2;

public class AppLovinNativeAdImpl {
    public static Object u(v4_2 source) {
        return null;
    }
}
