// Stand-in for an AppLovin SDK internal (not served): nothing is read without the SDK.
package com.applovin.impl;

public final class a3_2 {
    public static Object h(v4_2 source) {
        return null;
    }
}
