/*
 * Runs one splash-screen step chosen by an action code: either building and sending a native-ad
 * request through the Google Mobile Ads AdLoader, or moving on. The ad path never calls goToNext
 * itself. Its outcome is reported only through AdLoadedCallback for loaded ads and AdEventRelay
 * for ad events, both bound to the splash activity.
 */
package app.ui

import ads.internal.AdRequestFactory
import ads.internal.AdRequestWrapper
import ads.internal.AdsConfig
import adclient.VideoSettings
import adrequest.RequestParams
import adutil.AppLogger
import adutil.BackgroundExecutor
import android.os.RemoteException
import app.library.TypedDelegate
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.internal.ads.R8
import com.google.android.gms.internal.ads.Y7
import com.google.android.gms.internal.ads.w8
import dispatch.AdRequestRunnable
import loaders.AdLoadedCallback

/**
 * Action 0 builds the native-ad loader and starts the request. Any other value goes straight to
 * goToNext.
 */
class SplashStartRunnable(private val activity: SplashScreenActivity, private val action: Int) :
    Runnable {

    override fun run() {
        activity.apply {
            when (action) {
                0 -> {
                    val adUnitId = getString(R.string.native_ad_id)
                    val builder = AdLoader.Builder(this, adUnitId)
                    // Loaded native ads are delivered to AdLoadedCallback with code 13 on this
                    // activity.
                    builder.forNativeAd(AdLoadedCallback(this, 13))
                    val optionsBuilder = VideoOptions.Builder()
                    // Video ads start with their sound on.
                    optionsBuilder.setStartMuted(false)
                    val videoOptions = VideoOptions(optionsBuilder)
                    // The options are set on the loader's remote service. A RemoteException is
                    // only logged, and the loader is still built and used without them.
                    try {
                        val service = builder.service
                        val videoOptionsParcel = VideoSettings(videoOptions)
                        service.setNativeAdOptions(
                            R8(4, false, -1, false, 1, videoOptionsParcel, false, 0, 0, false, 0)
                        )
                    } catch (e: RemoteException) {
                        AppLogger.warn("Failed to specify native ad options", e)
                    }
                    // Ad events such as failures go to AdEventRelay with code 7.
                    builder.withAdListener(AdEventRelay(this, 7))
                    val adLoader = builder.build()
                    val settings = TypedDelegate(28).delegate as RequestParams
                    val request = AdRequestWrapper(settings)
                    val context = adLoader.context
                    Y7.a(context)
                    // When both flags allow it, the request is sent from the background executor
                    if (w8.c.o() as Boolean) {
                        val flag = Y7.tb
                        if (AdsConfig.instance.flags.get(flag) as Boolean) {
                            // The return skips the direct load below, so the request is sent only
                            // once.
                            BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                            return
                        }
                    }
                    // Otherwise the request is sent on the current thread, and a RemoteException
                    // is only logged.
                    try {
                        adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                    } catch (e: RemoteException) {
                        AppLogger.error("Failed to load ad.", e)
                    }
                }

                else -> {
                    // Any action code other than 0 skips the ad entirely.
                    goToNext()
                }
            }
        }
    }


}
