/*
 * AdMob listener that only logs the message of a failed ad load at debug level under the "Testing"
 * tag.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureLogger extends AdListener {
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("Testing", "onAdFailedToLoad() called loadAdError : " + error.getMessage());
    }
}
