// Stand-in for AppLovin SDK internals (not served): nothing is read without the SDK.
package com.applovin.impl;

public final class q2_2 {
    public static Object u(v4_2 source) {
        return null;
    }

    public static Object v(v4_2 source) {
        return null;
    }

    public static Object w(v4_2 source) {
        return null;
    }

    public static Object x(v4_2 source) {
        return null;
    }

    public static Object y(v4_2 source) {
        return null;
    }
}
