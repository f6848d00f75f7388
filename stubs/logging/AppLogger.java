// Stand-in for the Mobile Ads SDK's internal client logger (not served): logs through android.util.Log.
package logging;

import android.util.Log;

public final class AppLogger {
    public static void logException(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
