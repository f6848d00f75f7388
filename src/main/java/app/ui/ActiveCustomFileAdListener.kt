package app.ui

import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.google.android.gms.ads.nativead.NativeAd
import loaders.AdLoadedCallback

/**
 * ActiveCustomFileActivity's native-ad listener (TaskRunnable kind 8): the screens' shared listener
 * binds the ad with the intro binder codes 12-17 and puts it in the shimmer's place.
 */
class ActiveCustomFileAdListener(activity: ActiveCustomFileActivity) : NativeAd.OnNativeAdLoadedListener by AdLoadedCallback(activity, 7)
