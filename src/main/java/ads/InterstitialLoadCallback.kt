/*
 * Completes interstitial requests from AdManager: success stores the ad in
 * AdManager.interstitialAd and failure clears it, so the next load call requests again.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("adManager_load", "InterstitialAd is loaded")
        AdManager.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("adManager_load", "Interstitial Ad Failed to Load: ${loadAdError.message}")
        AdManager.interstitialAd = null
    }
}
