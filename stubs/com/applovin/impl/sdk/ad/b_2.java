// Stand-in for AppLovin SDK ad internals (not served): nothing is read without the SDK.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public final class b_2 {
    public static Object D(v4_2 source) {
        return null;
    }

    public static Object G(v4_2 source) {
        return null;
    }

    public static Object H(v4_2 source) {
        return null;
    }

    public static Object I(v4_2 source) {
        return null;
    }

    public static Object J(v4_2 source) {
        return null;
    }

    public static Object u(v4_2 source) {
        return null;
    }

    public static Object y(v4_2 source) {
        return null;
    }
}
