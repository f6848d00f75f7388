// Stand-in for the AppLovin SDK (not served): only the shape the app uses; its posted bodies do nothing.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void b(AppLovinFullscreenActivity activity) {
    }
}
