/*
 * Builds a confirmation screen from the activity_shizuku_done layout, checks that its required
 * child views exist, wraps the root and navigation arrow in a binding, and hands the arrow click,
 * back press and window insets to helper objects. It then puts an adaptive banner into the ad
 * container, sizing it from the display width, and shows a shimmer placeholder while the banner
 * loads. The shimmer and container are passed to a listener that receives the banner's ad events.
 * The banner is kept in bannerView so that onDestroy can release it.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import adlayout.AdLayoutBinding
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BaseDialogActivity
import app.ui.OnBackPressedHandler
import app.ui.ShimmerVisibilityListener
import clicks.ActivityClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import bindings.ActivityShizukuDoneBinding
import app.ui.MultiTaskHandler
import app.library.TypedDelegate
import views.ViewFinder

class ShizukuDoneActivity : BaseDialogActivity() {

    /**
     * Set once in onCreate. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: ActivityShizukuDoneBinding
    /** The banner, released when the screen is destroyed. */
    var bannerView: AdView? = null
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate and check the required child views
        val view = layoutInflater.inflate(R.layout.activity_shizuku_done, null, false)
        // Builds the exception but does not throw it. Each lookup below throws it with the missing
        // id's resource name, so a broken layout fails at once in onCreate.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<View>(R.id.ad_layout, view) ?: throw missingView(R.id.ad_layout)
        AdLayoutBinding.bindBannerLayout(adLayout)
        val icArrow = ViewFinder.findChildViewById<ImageView>(R.id.image_nav, view) ?: throw missingView(R.id.image_nav)
        // The results here are discarded, but each lookup still acts as a presence check.
        ViewFinder.findChildViewById<ImageView>(R.id.image_done, view) ?: throw missingView(R.id.image_done)
        ViewFinder.findChildViewById<RelativeLayout>(R.id.header_bar, view) ?: throw missingView(R.id.header_bar)
        // The inflated root is cast directly, so a root of any other type throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        ViewFinder.findChildViewById<TextView>(R.id.text_done_title, view) ?: throw missingView(R.id.text_done_title)
        ViewFinder.findChildViewById<TextView>(R.id.text_title, view) ?: throw missingView(R.id.text_title)
        ViewFinder.findChildViewById<TextView>(R.id.text_continue, view) ?: throw missingView(R.id.text_continue)

        binding = ActivityShizukuDoneBinding(25, layout, icArrow)
        enableEdgeToEdge()
        setContentView(binding.root)

        // This only works after setContentView, because findViewById searches the content view
        // that was just set.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root), MultiTaskHandler(29))

        // ==== ACTIONS ====
        binding.icArrow.setOnClickListener(ActivityClickListener(this, 1))

        // Passing this activity as the lifecycle owner ties the callback to its lifecycle, so the
        // callback is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 8))

        // ====== ADS: Shimmer + Banner ======
        val shimmerLayout: ShimmerFrameLayout = findViewById(R.id.shimmer_facebook_native_1)
        val adContainer: LinearLayout = findViewById(R.id.admobAdContainer)

        // show shimmer until the ad loads
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()

        // adaptive size
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Converts pixels to dp. For example, a width of 1080 px at density 2.75 gives 392.7,
        // which is truncated to 392 dp, the unit the adaptive size call takes.
        val adWidth = (widthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        val adView: AdView = AdView(this)
        adView.setAdSize(adSize)
        adView.setAdUnitId(getString(R.string.admob_banner_id))

        adContainer.addView(adView)
        adView.loadAd(AdRequest(TypedDelegate(28)))

        adView.setAdListener(ShimmerVisibilityListener(shimmerLayout, adContainer, 1))
        // Stored so that onDestroy can destroy it. It stays null if onCreate throws before
        // reaching this line.
        bannerView = adView
    }

    override fun onDestroy() {
        // The ?. call skips the release when no banner was ever created.
        bannerView?.destroy()
        super.onDestroy()
    }
}
