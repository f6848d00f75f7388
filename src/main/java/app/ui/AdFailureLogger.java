package app.ui;

import android.util.Log;

/**
 * Only logs the load error at debug level. Nothing is retried and no view changes.
 */
public final class AdFailureLogger extends p2.c_2 {
    @Override // p2.c_2
    public final void b(p2.k_2 error) {
        Log.d("Testing", "onAdFailedToLoad() called loadAdError : " + error.b);
    }
}
