/*
 * Runs the app's home screen: onCreate inflates the main layout, checks that every required child
 * view exists, fills ActivityMainBinding with the kept views and gives each clickable card or icon
 * a MainNavigationClickListener with its own index. It also starts an adaptive banner ad and a
 * background task behind shimmer placeholders, and on API 33 and later asks for the notification
 * permission through a launcher registered during creation. onResume counts resumes in the
 * process-wide resumeCount and builds the rating dialog once, on the second counted resume, while
 * notificationsDenied is unset. openUrl opens a link in a custom tab, and shouldShowAd throttles
 * by a click counter held on the instance.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import app.ui.MultiTaskHandler
import tasks.TaskRunnable
import androidx.core.view.ViewCompat
import databinding.ActivityMainBinding
import androidx.appcompat.app.AppCompatActivity
import app.ui.MainActivityHelper
import app.ui.MainNavigationClickListener
import app.ui.ShimmerVisibilityListener
import app.ui.OnBackPressedHandler
import app.ui.RatingChangeListener
import app.ui.RateFeedbackClickListener
import rating.RateAction
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import views.ViewFinder
import includes.IncludeBannerBinding
import androidx.activity.enableEdgeToEdge
import app.library.TypedDelegate
import dialogbuilder.AlertDialogBuilder
import ads.AdClickListener
import androidx.browser.customtabs.CustomTabsIntent
import permissions.SelfPermission
import kotlin.jvm.internal.Ref

/**
 * The last created MainActivity is kept in instance until it is destroyed, and resumeCount lives
 * in the companion object, so the rating count is shared by every MainActivity in the process.
 */
class MainActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var instance: MainActivity? = null
        /**
         * Trace: first counted resume 0 to 1, second 1 to 2, then bumped to 3 as the dialog is
         * built; from 3 it never equals 2 again, so the dialog appears at most once per process.
         */
        @JvmField
        var resumeCount = 0
    }

    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* ── Views: a missing one aborts with its resource name ── */
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Returning Nothing lets each elvis below yield a non-null view, and the message carries
        // the resource name of the absent id.
        val missingView: (Int) -> Nothing = { id ->
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val adFrame = ViewFinder.findChildViewById(R.id.ad_layout, view) ?: missingView(R.id.ad_layout)
        // native_frame is searched inside adFrame, not the root, and the result is only checked
        // for null.
        if (ViewFinder.findChildViewById(R.id.native_frame, adFrame) as LinearLayout? == null) {
            val resourceName = adFrame.resources.getResourceName(R.id.native_frame)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast only asserts the type: ad_layout must be a LinearLayout or a ClassCastException
        // is thrown.
        adFrame as LinearLayout
        val includedView = ViewFinder.findChildViewById(R.id.banner_layout, view) ?: missingView(R.id.banner_layout)
        IncludeBannerBinding.bind(includedView)
        val game1 = ViewFinder.findChildViewById(R.id.card_game1, view) as CardView? ?: missingView(R.id.card_game1)
        val game2 = ViewFinder.findChildViewById(R.id.card_game2, view) as CardView? ?: missingView(R.id.card_game2)
        val cardView = ViewFinder.findChildViewById(R.id.card_ad, view) as CardView? ?: missingView(R.id.card_ad)
        val game3 = ViewFinder.findChildViewById(R.id.card_game3, view) as CardView? ?: missingView(R.id.card_game3)
        val settingsIcon =
            ViewFinder.findChildViewById(R.id.settings_icon, view) as ConstraintLayout? ?: missingView(R.id.settings_icon)
        val rootLayout = view as ConstraintLayout
        // Lookups whose result is discarded, like this one, only make a missing view fail fast.
        ViewFinder.findChildViewById(R.id.image_logo, view) as ImageView? ?: missingView(R.id.image_logo)
        val menuIcon = ViewFinder.findChildViewById(R.id.image_nav, view) as ImageView? ?: missingView(R.id.image_nav)
        ViewFinder.findChildViewById(R.id.image_banner, view) as ImageView? ?: missingView(R.id.image_banner)
        val chckUpdate = ViewFinder.findChildViewById(R.id.card_check_update, view) as CardView? ?: missingView(R.id.card_check_update)
        val playGame = ViewFinder.findChildViewById(R.id.card_play_game, view) as CardView? ?: missingView(R.id.card_play_game)
        ViewFinder.findChildViewById(R.id.header_bar, view) as RelativeLayout? ?: missingView(R.id.header_bar)
        ViewFinder.findChildViewById(R.id.text_header, view) as TextView? ?: missingView(R.id.text_header)
        ViewFinder.findChildViewById(R.id.text_subheader, view) as TextView? ?: missingView(R.id.text_subheader)
        ViewFinder.findChildViewById(R.id.text_title, view) as TextView? ?: missingView(R.id.text_title)

        // Only nine views are stored on the binding; the others were fetched just to confirm they
        // exist.
        val newBinding = ActivityMainBinding(0)
        newBinding.root = rootLayout
        newBinding.game1 = game1
        newBinding.game2 = game2
        newBinding.cardView = cardView
        newBinding.game3 = game3
        newBinding.settingsIcon = settingsIcon
        newBinding.menuIcon = menuIcon
        newBinding.chckUpdate = chckUpdate
        newBinding.playGame = playGame
        binding = newBinding
        // Edge-to-edge is enabled before the content is set; main_content must be in that content,
        // since the insets listener below needs a non-null view.
        enableEdgeToEdge()
        setContentView(binding.root as ConstraintLayout)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_content), MultiTaskHandler(26))

        // The companion keeps a strong reference until onDestroy clears it. The seven listeners
        // below share this activity and differ only in their index, 0 to 6.
        instance = this

        (binding.menuIcon as ImageView).setOnClickListener(   MainNavigationClickListener(this, 0))
        (binding.settingsIcon as ConstraintLayout).setOnClickListener(MainNavigationClickListener(this, 1))
        (binding.game1 as CardView).setOnClickListener(  MainNavigationClickListener(this, 2))
        (binding.game2 as CardView).setOnClickListener(  MainNavigationClickListener(this, 3))
        (binding.game3 as CardView).setOnClickListener(  MainNavigationClickListener(this, 4))
        (binding.chckUpdate as CardView).setOnClickListener(MainNavigationClickListener(this, 5))
        (binding.playGame as CardView).setOnClickListener(   MainNavigationClickListener(this, 6))

        /* ── Back press ── */
        onBackPressedDispatcher.addCallback(
            this,
            OnBackPressedHandler(this, 4),
        )

        /* ── Banner ad ── */
        val adContainerView = findViewById<ShimmerFrameLayout>(R.id.holder)
        val bannerFrame = findViewById<LinearLayout>(R.id.bannerFrame)
        // The shimmer shows until the banner's listener reacts to the load outcome.
        adContainerView.visibility = View.VISIBLE
        adContainerView.startShimmer()
        val defaultDisplay: Display = windowManager.defaultDisplay
        val metrics      = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        // Pixels are converted to dp for the ad size: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth      = (metrics.widthPixels / metrics.density).toInt()
        // The ads SDK picks the banner height for this width in the current orientation.
        val adSize       = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        val adView       = AdView(this)
        adView.setAdSize(adSize)
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id))
        // Kept on the instance so onDestroy can destroy the banner.
        bannerView = adView
        val adRequest = AdRequest(TypedDelegate(28))
        bannerFrame.addView(adView)
        adView.loadAd(adRequest)
        adView.setAdListener(ShimmerVisibilityListener(adContainerView, bannerFrame, 0))

        /* ── Native ad ── */
        Log.d("Testing", "startLoadingNativeAds() called")
        // Both fields are set before the thread starts, so they are in place for code that reads
        // them afterwards.
        shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.native_shimmer_container)
        adContainer   = findViewById<LinearLayout>(R.id.native_frame)
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        // TaskRunnable runs on a new thread, so its work is off the main thread.
        Thread(TaskRunnable(this, 13)).start()

        /* ── Permissions ── */
        if (permissionLauncher == null) {
            // Result launchers must be registered before the activity is started, which is why
            // this happens in onCreate; the null check keeps it to one registration per instance.
            permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityHelper(this))
        }
        // Below API 33 notifications need no runtime grant, so no request is made and the flag
        // stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            SelfPermission.check(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Set before launching the request so onResume skips the rating flow for this
            // instance.
            notificationsDenied = true
            permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * The early return sits before the counter, so resumes made while notificationsDenied is set
     * do not count toward the second-resume trigger.
     */
    override fun onResume() {
        super.onResume()
        if (notificationsDenied) return
        if (resumeCount < 2) resumeCount++
        if (resumeCount != 2) return
        // Moving past 2 makes the check above fail on every later resume.
        resumeCount++
        /* ── Rating dialog, shown once on the second resume ── */
        val autoRateOnClick = RateAction(this, 11)

        val dialogBuilder = AlertDialogBuilder(R.style.MyAlertDialogTheme, this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_rating, null)
        val params = dialogBuilder.params
        params.view = dialogView
        params.cancelable = true
        // One mutable box shared by the rating-bar listener and the submit listener; it starts at
        // 5, so submitting without touching the bar passes 5.
        val selectedRating = Ref.IntRef()
        selectedRating.element = 5
        val dialog: AlertDialog = dialogBuilder.create()
        // Requested before show(), while the dialog's content is not yet installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val titleView = dialogView.findViewById<TextView>(R.id.rating_title)
        val messageView = dialogView.findViewById<TextView>(R.id.rating_message)
        val feedbackLayout = dialogView.findViewById<LinearLayout>(R.id.rating_feedback)
        val animationView = dialogView.findViewById<LottieAnimationView>(R.id.rating_animation)
        dialogView.findViewById<RatingBar>(R.id.rating_bar).setOnRatingBarChangeListener(
            RatingChangeListener(selectedRating, titleView, this, messageView, feedbackLayout, animationView)
        )
        dialogView.findViewById<View>(R.id.rating_submit)
            .setOnClickListener(RateFeedbackClickListener(autoRateOnClick, selectedRating, this, this, dialog))
        dialogView.findViewById<View>(R.id.rating_close).setOnClickListener(AdClickListener(this, this, dialog))
        // create() has already built the dialog, so its window is present here.
        val dialogWindow: Window = dialog.window!!
        // The window's default background is replaced so only the inflated layout draws.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy() while the view still exists.
        bannerView?.destroy()
        super.onDestroy()
        // A newer MainActivity may already be held; only this one is let go.
        if (instance === this) instance = null
    }

    // ─── Ad click counter ────────────────────────────────────────────────────

    @JvmField
    var clickCount = 0
    @JvmField
    val interval = 2

    /**
     * The counter rises on every call and is true on each second one: calls 1, 2, 3, 4 give false,
     * true, false, true.
     */
    fun shouldShowAd(): Boolean {
        clickCount++; return clickCount % interval == 0
    }

    @JvmField
    val gamezopUrl = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"
    @JvmField
    val quizUrl = "https://YOUR_QUIZ_SUBDOMAIN.thopquiz.com/start"

    // ─── Instance state ───────────────────────────────────────────────────────
    @JvmField
    var shimmerLayout: ShimmerFrameLayout? = null
    @JvmField
    var adContainer: LinearLayout? = null
    @JvmField
    var permissionLauncher: ActivityResultLauncher<String>? = null
    @JvmField
    var notificationsDenied = false
    @JvmField
    var alertDialog: AlertDialog? = null
    @JvmField
    var backupDialog: AlertDialog? = null
    /** The banner, released when the screen is destroyed. */
    var bannerView: AdView? = null

    /**
     * Builds a default custom tab intent and, when a particular browser package is installed and
     * enabled, pins the intent to it.
     */
    fun openUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        val tabIntent: Intent = customTabsIntent.intent
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent; the
            // catch leaves the intent unpinned so the system chooses a handler.
            if (packageManager.getApplicationInfo(
                    "com.android.chrome",
                    0
                ).enabled
            ) {
                tabIntent.setPackage("com.android.chrome")
            }
        } catch (unused: PackageManager.NameNotFoundException) {
        }
        // The URI is set after the optional package so either path opens the same address.
        tabIntent.setData(Uri.parse(url))
        startActivity(tabIntent, customTabsIntent.startAnimationBundle)
    }
}
