// Stand-in for an AppLovin SDK internal (not served): nothing is made without the SDK.
package com.applovin.impl;

public final class j3_2 {
    public static Object b(Long value) {
        return null;
    }
}
