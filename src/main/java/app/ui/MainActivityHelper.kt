/*
 * Handles two callbacks for MainActivity: a loaded native ad and the result of the notification
 * permission request. A loaded ad is inflated into a NativeAdView and its asset views are bound
 * through posted NativeAdPartBinder runnables. The finished view is then handed to a
 * ShowNativeAdAction posted on the activity's ad container. A denied permission on API 33 and
 * later opens one of two dialogs built the same way: a rationale dialog kept in backupDialog, or a
 * settings dialog kept in alertDialog. Their buttons use DialogButtonClickListener, which later
 * dismisses them, and dialogs are only built while BaseDialogActivity.isActivityAlive reports the
 * activity alive.
 */
package app.ui

import actions.ShowNativeAdAction
import android.Manifest
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import dialogbuilder.AlertDialogBuilder
import java.util.Objects
import permissions.PermissionResultListener
import app.ads.intro.VideoEndLogger

class MainActivityHelper(private val activity: MainActivity) : NativeAd.OnNativeAdLoadedListener,
    PermissionResultListener {

    /**
     * Native Ad Listener
     * **/
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The view is inflated with no parent, so it stays detached here until it is handed to
        // ShowNativeAdAction below.
        val adView = activity.applicationContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let {
                it as LayoutInflater
            }.inflate(R.layout.ad_unified_half, null) as NativeAdView


        // The asset views are registered on the NativeAdView so that it knows which child shows
        // which asset. A missing id leaves a null view, and the later !! calls would then throw.
        adView.mediaView = adView.findViewById<View?>(R.id.ad_media) as MediaView?
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        (adView.mediaView as MediaView).setMediaContent(nativeAd.mediaContent!!)

        // A null asset hides its view. A present one is bound by a posted NativeAdPartBinder, so
        // binding runs on a later main-thread pass, after this method returns.
        if (nativeAd.headline == null) {
            adView.headlineView!!.visibility = View.GONE
        } else {
            adView.headlineView!!.apply {
                post(NativeAdPartBinder(adView, nativeAd, 6))
            }
        }

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.GONE
        } else {
            adView.bodyView!!.apply {
                post(NativeAdPartBinder(adView, nativeAd, 3))
            }
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.GONE
        } else {
            adView.callToActionView!!.apply {
                post(NativeAdPartBinder(adView, nativeAd, 4))
            }
        }
        // Code 5 is posted on the ad view itself with no null check, unlike the three asset
        // binders above.
        adView.post(NativeAdPartBinder(adView, nativeAd, 5))

        // mediaContent was already forced non-null when it was set on the MediaView, so a missing
        // one would have thrown before this point.
        val mediaContent = nativeAd.mediaContent!!
        val videoController = mediaContent.videoController
        // Only ads that carry video get the VideoEndLogger callback; image-only ads skip it.
        if (videoController != null && videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoEndLogger(7))
        }

        // If adContainer is null, nothing is posted and the inflated ad view is never handed over.
        activity.adContainer?.post(ShowNativeAdAction(8, activity, adView))

    }

    /**
     * Permission Callback
     * **/
    override fun handlePermissionResult(isGranted: Any?) {
        // The listener receives the result untyped, so a non-Boolean value would throw
        // ClassCastException here.
        val granted = isGranted as Boolean

        // A granted result, or any result below API 33, leaves the UI unchanged.
        if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // True when the user denied before but can still be asked, so the rationale dialog
            // offers another request. False usually means further prompts are blocked, so the user
            // is sent to settings instead.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                activity.apply {
                    if (BaseDialogActivity.isActivityAlive(activity)) {
                        val builder = AlertDialogBuilder(R.style.DialogBaseStyle, this)
                        val dialogView = layoutInflater.inflate(R.layout.dialog_comman, null)
                        val params = builder.params
                        params.view = dialogView
                        params.cancelable = true
                        val dialog = builder.create()
                        // requestWindowFeature must run before the dialog is shown, or the title
                        // bar cannot be removed.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                        val tvTitle = dialogView.findViewById<View>(R.id.dialog_head) as TextView
                        val tvMessage = dialogView.findViewById<View>(R.id.dialog_title) as TextView

                        tvTitle.text = getString(R.string.dialog_permission_notify_head)
                        tvMessage.text = getString(R.string.dialog_permission_notify_message)


                        // Code 0 re-requests the permission and code 1 only dismisses. Both act on
                        // backupDialog, which is why the dialog is stored there below.
                        dialogView.findViewById<View>(R.id.dialog_positive)
                            .setOnClickListener(DialogButtonClickListener(activity, 0))

                        dialogView.findViewById<View>(R.id.dialog_negative)
                            .setOnClickListener(DialogButtonClickListener(activity, 1))

                        // This throws if the dialog has no window. The transparent background lets
                        // the custom layout draw its own shape.
                        Objects.requireNonNull<Window>(dialog.window)
                            .setBackgroundDrawableResource(android.R.color.transparent)
                        // The dialog is stored before show() so the button listeners can find and
                        // dismiss it.
                        activity.backupDialog = dialog
                        dialog.show()
                    }
                }

            } else {
                activity.apply {
                    if (BaseDialogActivity.isActivityAlive(activity)) {
                        val builder = AlertDialogBuilder(R.style.DialogBaseStyle, this)
                        val dialogView = layoutInflater.inflate(R.layout.dialog_comman, null)
                        val params = builder.params
                        params.view = dialogView
                        params.cancelable = true
                        val dialog = builder.create()
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                        val tvTitle = dialogView.findViewById<View>(R.id.dialog_head) as TextView
                        val tvMessage = dialogView.findViewById<View>(R.id.dialog_title) as TextView

                        tvTitle.text = getString(R.string.dialog_permission_settings_head)
                        tvMessage.text = getString(R.string.dialog_permission_settings_message)

                        // Code 2 opens the app's settings page and code 3 only dismisses. Both act
                        // on alertDialog, where this dialog is stored below.
                        dialogView.findViewById<View>(R.id.dialog_positive)
                            .setOnClickListener(DialogButtonClickListener(activity, 2))

                        dialogView.findViewById<View>(R.id.dialog_negative)
                            .setOnClickListener(DialogButtonClickListener(activity, 3))

                        Objects.requireNonNull<Window>(dialog.window)
                            .setBackgroundDrawableResource(android.R.color.transparent)
                        activity.alertDialog = dialog
                        dialog.show()

                    }
                }
            }
        }
    }


}
