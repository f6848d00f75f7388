package app.ui

import adloader.AdLoaderBuilder
import ads.internal.AdRequestFactory
import ads.internal.AdRequestSpec
import ads.internal.AdsConfig
import ads.internal.VideoOptionsParcel
import adutil.AppLogger
import adutil.BackgroundExecutor
import android.os.RemoteException
import app.library.TypedDelegate
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity
import com.google.android.gms.internal.ads.AdConfigFlags
import com.google.android.gms.internal.ads.AdServiceInit
import com.google.android.gms.internal.ads.AdVideoOptions
import com.google.android.gms.internal.ads.NativeAdOptionsParcel
import common.AdSettings
import loaders.AdLoadedCallback
import options.NativeAdOptionsBuilder
import requests.AdRequestRunnable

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
                    val builder = AdLoaderBuilder(this, adUnitId)
                    builder.forNativeAd(AdLoadedCallback(this, 13))
                    val optionsBuilder = NativeAdOptionsBuilder()
                    // Video in the native ad starts with sound on.
                    optionsBuilder.startMuted = false
                    val videoOptions = AdVideoOptions(optionsBuilder)
                    // A RemoteException while setting options is only logged. The loader is still
                    // built and the ad still requested.
                    try {
                        val delegate = builder.delegate
                        val videoOptionsParcel = VideoOptionsParcel(videoOptions)
                        delegate.setNativeAdOptions(
                            NativeAdOptionsParcel(4, false, -1, false, 1, videoOptionsParcel, false, 0, 0, false, 0)
                        )
                    } catch (e: RemoteException) {
                        AppLogger.warn("Failed to specify native ad options", e)
                    }
                    builder.withAdListener(AdEventRelay(this, 7))
                    val adLoader = builder.build()
                    val settings = TypedDelegate(28).delegate as AdSettings
                    val request = AdRequestSpec(settings)
                    val context = adLoader.context
                    // The flags are initialized with the loader's context before either flag is
                    // read below.
                    AdConfigFlags.initialize(context)
                    // When both flags allow it, the request is sent from the background executor
                    if (AdServiceInit.backgroundLoad.value() as Boolean) {
                        val flag = AdConfigFlags.backgroundLoadFlag
                        if (AdsConfig.instance.flags.read(flag) as Boolean) {
                            BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                            // Returning here skips the direct load, so the request is sent once on
                            // either path.
                            return
                        }
                    }
                    // Used when either flag is off. A failure here is only logged, and nothing
                    // retries the load.
                    try {
                        adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                    } catch (e: RemoteException) {
                        AppLogger.error("Failed to load ad.", e)
                    }
                }

                else -> {
                    goToNext()
                }
            }
        }
    }


}
