/*
 * Stores a finished app open ad load in the holder, clearing loading on both outcomes so loadAd
 * can request again.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdCallback(val holder:AppOpenAdHolder): AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        holder.loading=false
        Log.d("APP", "AppOpenAd onAdFailedToLoad ${loadAdError.message}")
    }

    override fun onAdLoaded(loadedAd: AppOpenAd) {
        var ad=loadedAd
        holder.ad=ad
        holder.loading=false
        // Epoch milliseconds that isAdAvailable measures expiry from.
        holder.loadTime=Date().time
        Log.d("APP", "AppOpenAd is loaded")
    }
}
