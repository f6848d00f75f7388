// Stand-in for the AppLovin SDK (not served): only the shape the app uses; its posted bodies do nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 task) {
    }
}
