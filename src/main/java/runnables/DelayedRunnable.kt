/*
 * Ends the delayed show path: callback is reached either directly, when no interstitial is cached,
 * or through AdEventCallback kind 1 after the ad.
 */
package runnables

import ads.AdManager
import android.app.Activity
import android.app.Dialog
import app.ads.AdEventCallback
import app.ui.BaseDialogActivity
import ads.AdShownCallback

/**
 * Runs after showAdWithDelay's wait: closes the loading dialog, then shows the cached interstitial
 * (AdEventCallback kind 1 continues with [callback] when it closes) or continues at once.
 */
class DelayedRunnable(val dialog: Dialog, val activity: Activity, val callback: AdShownCallback, val kind: Int) : Runnable {
    override fun run() {
        // A dialog whose activity has finished is left alone, but the ad step still runs.
        if (BaseDialogActivity.isActivityAlive(activity)) {
            dialog.dismiss()
        }
        // The interstitial is read once into ad, so the check and the show use the same object.
        val ad = AdManager.interstitialAd
        if (ad != null) {
            // The content callback is set before show, so the ad's close event reaches
            // AdEventCallback.
            ad.setFullScreenContentCallback(AdEventCallback(activity, callback, 1))
            ad.show(activity)
        } else {
            callback.onAction()
        }
    }
}
