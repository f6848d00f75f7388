// Stand-in for the AppLovin SDK (not served): only the shape the app uses; its posted bodies do nothing.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 task) {
    }
}
