package com.alvetor.gamebooster.gfx.speedupx.screens

import adlayout.AdFailedCallback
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
import banner.AdLoadRequest
import banner.BannerBase
import banner.BannerSize
import banner.BannerView
import clicks.ActivityClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import holder.ScreenBinding
import app.ui.MultiTaskHandler
import app.library.TypedDelegate
import views.ViewFinder

/**
 * Dialog screen that checks its layout, wires the back arrow and back press, and shows a shimmer
 * placeholder until a full-width banner loads.
 */
class ShizukuDoneActivity : BaseDialogActivity() {

    lateinit var binding: ScreenBinding
    /** The banner, released when the screen is destroyed. */
    var bannerView: BannerBase? = null
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate and check the required child views
        val view = layoutInflater.inflate(2131492904, null, false)
        // Defined before the lookups so each failed check throws with the resource name of the
        // missing child, not a bare id.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<View>(2131296344, view) ?: throw missingView(2131296344)
        AdFailedCallback.bindBannerLayout(adLayout)
        val icArrow = ViewFinder.findChildViewById<ImageView>(2131296598, view) ?: throw missingView(2131296598)
        // Result is discarded; the lookup still runs so a missing child fails here rather than
        // later.
        ViewFinder.findChildViewById<ImageView>(2131296614, view) ?: throw missingView(2131296614)
        ViewFinder.findChildViewById<RelativeLayout>(2131296806, view) ?: throw missingView(2131296806)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        ViewFinder.findChildViewById<TextView>(2131296966, view) ?: throw missingView(2131296966)
        ViewFinder.findChildViewById<TextView>(2131296970, view) ?: throw missingView(2131296970)
        ViewFinder.findChildViewById<TextView>(2131296973, view) ?: throw missingView(2131296973)

        binding = ScreenBinding(25, layout, icArrow)
        enableEdgeToEdge()
        // Must come before the findViewById calls below, which search the content view set here.
        setContentView(binding.root as ConstraintLayout)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root), MultiTaskHandler(29))

        // ==== ACTIONS ====
        (binding.icArrow as ImageView).setOnClickListener(ActivityClickListener(this, 1))

        // Passing this as lifecycle owner removes the callback when the activity is destroyed.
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
        // Banner width in dp, for example 1080 px at density 3.0 gives 360.
        val adWidth = (widthPixels / density).toInt()
        val adSize = BannerSize.forWidth(this, adWidth)
        val adView: BannerBase = BannerView(this)
        adView.setAdSize(adSize)
        adView.setAdUnitId(getString(R.string.admob_banner_id))

        adContainer.addView(adView)
        adView.load(AdLoadRequest(TypedDelegate(28)))

        adView.setAdListener(ShimmerVisibilityListener(shimmerLayout, adContainer, 1))
        bannerView = adView
    }

    override fun onDestroy() {
        bannerView?.destroy()
        super.onDestroy()
    }
}
