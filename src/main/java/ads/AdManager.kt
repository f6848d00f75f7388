/*
 * Holds process-wide ad state shared by this package's listeners, runnables and load callbacks.
 * That state is the cached interstitial and rewarded ads, a flag for a rewarded load in flight,
 * the loading dialog, the pending reward and the active dialog. The load methods start a request
 * only when no ad of that kind is cached; the load callbacks later fill or clear the cached
 * fields. showAdWithDelay covers the screen with a loading dialog and hands off to a
 * DelayedRunnable after 2.5 seconds.
 */
package ads

import com.alvetor.gamebooster.gfx.speedupx.R
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dialogbuilder.AlertDialogBuilder
import app.library.TypedDelegate
import callback.RewardListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import androidx.appcompat.app.AlertDialog
import runnables.DelayedRunnable

object AdManager {
    @JvmField
    var clickCount: Int = 3
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var proRewardedAd: RewardedAd? = null
    /**
     * True from the start of a rewarded load until RewardedLoadCallback reports success or
     * failure; AdClickListener reads it to skip a second request.
     */
    @JvmField
    var proAdLoading: Boolean = false
    @JvmField
    var loadingDialog: AlertDialog? = null
    @JvmField
    var pendingReward: RewardListener? = null
    @JvmField
    var activeDialog: AlertDialog? = null

    @JvmStatic
    fun loadRewardedAd(activity: Activity) {
        Log.d("adManager_load", "loadRewardedAdGoogle() called")
        // A cached ad stays until something else clears it, so repeated calls while one is held
        // only log.
        if (proRewardedAd == null) {
            Log.d("adManager_load", "rewardedForProThemeAdGoogle == null")
            proAdLoading = true
            RewardedAd.load(
                activity,
                activity.getString(R.string.rewarded_ad_id),
                AdRequest(TypedDelegate(28)),
                RewardedLoadCallback()
            )
        } else {
            Log.d("adManager_load", "rewardedForProThemeAdGoogle != null")
        }
    }

    /**
     * Requests an interstitial when none is cached, as showAdWithDelay does.
     */
    @JvmStatic
    fun loadInterstitialAd(activity: Activity) {
        if (interstitialAd == null) {
            InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_id), AdRequest(TypedDelegate(28)), InterstitialLoadCallback())
        }
    }

    @JvmStatic
    fun createLoadingDialog(activity: Context): AlertDialog {
        val builder: AlertDialogBuilder = AlertDialogBuilder(R.style.LoadingAdDialogTheme, activity)
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_ad_loading, null as ViewGroup?)
        val dialogParams = builder.params
        dialogParams.view = view
        // Non-cancelable through the builder params and again on the dialog itself, so back
        // presses and outside taps cannot close it; callers must dismiss it.
        dialogParams.cancelable = false
        val dialog: AlertDialog = builder.create()
        if (dialog.window != null) {
            // A transparent background, plus a layout of -1 by -1 (MATCH_PARENT in both
            // directions), lets the inflated view fill the screen.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setCancelable(false)
            dialog.window?.setLayout(-1, -1)
            val params = dialog.window?.attributes
            if (params != null) {
                // Clears only bit 512 of the window flags and keeps every other flag.
                dialog.window?.attributes?.flags = (params.flags and 512.inv())
            }
        }
        return dialog
    }

    @JvmStatic
    fun showAdWithDelay(context: Activity, callback: AdShownCallback) {
        val loadingDialog: Dialog = createLoadingDialog(context)
        loadingDialog.show()

        if (interstitialAd == null && interstitialAd == null) {
            InterstitialAd.load(context, context.getString(R.string.interstitial_ad_id), AdRequest(TypedDelegate(28)), InterstitialLoadCallback())
        }

        val handler = Handler(Looper.getMainLooper())
        // The main-looper handler runs the runnable on the UI thread 2500 ms after the dialog
        // appears, whether or not the interstitial has loaded.
        handler.postDelayed(DelayedRunnable(loadingDialog, context, callback, 11), 2500L)
    }
}
