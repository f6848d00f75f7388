/*
 * Holds one app open ad with its load and show flags and load time. loadAd starts a request only
 * when idle and holding no fresh ad, and AppOpenAdCallback fills the fields back in.
 */
package app.ads

import android.content.Context
import app.library.TypedDelegate
import com.alvetor.gamebooster.gfx.speedupx.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdHolder(){
    var ad: AppOpenAd? = null
    var loading=false
    var showing=false
    var loadTime:Long=0
    fun isAdAvailable(): Boolean {
        // The window is 3600*1000*4 = 14,400,000 ms, so an ad loaded at time t is unavailable from
        // t + 14,400,000.
        return ad != null && (Date().time - loadTime < 3600 * 1000*4)
    }
    fun loadAd(context: Context)
    {
        if(!loading && !isAdAvailable()){
            loading=true
            var request = AdRequest(TypedDelegate(28))
            AppOpenAd.load(context,context.getString(R.string.homeAppopen), request, AppOpenAdCallback(this))
        }
    }

}
