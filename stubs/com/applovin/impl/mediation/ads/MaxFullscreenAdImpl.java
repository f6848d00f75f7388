// Stand-in for the AppLovin SDK (not served): only the shape the app uses; its posted bodies do nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {
    }

    public static class b_2 {
        public static void d(b_2 task) {
        }
    }
}
