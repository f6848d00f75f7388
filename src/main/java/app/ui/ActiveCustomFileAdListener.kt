package app.ui

import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import listeners.NativeAdListener
import loaders.AdLoadedCallback

/**
 * ActiveCustomFileActivity's native-ad listener (TaskRunnable kind 8): the screens' shared listener
 * binds the ad with the intro binder codes 12-17 and puts it in the shimmer's place.
 */
class ActiveCustomFileAdListener(activity: ActiveCustomFileActivity) : NativeAdListener by AdLoadedCallback(activity, 7)
