/*
 * Builds a completion dialog from the activity_unlock_done layout after checking that each
 * required child view exists. It binds the close image, the continue text and the learn-more text.
 * Each of the three gets an UnlockDoneClickListener with a distinct index: 0, 1 or 2. Back presses
 * and window insets are handled by helper objects. It then shows a shimmer placeholder and starts
 * a background thread with a TaskRunnable that receives this activity, whose shimmerLayout and
 * adContainer fields are public.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import adlayout.AdLayoutBinding
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BaseDialogActivity
import app.ui.OnBackPressedHandler
import app.ui.MultiTaskHandler
import app.ui.UnlockDoneClickListener
import bindings.ActivityUnlockDoneBinding
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import tasks.TaskRunnable
import views.ViewFinder

class UnlockDoneActivity : BaseDialogActivity() {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField val DEFAULT = 0
    }


    /**
     * Assigned once in onCreate, after every required view has been found.
     */
    lateinit var binding: ActivityUnlockDoneBinding

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate and check the required child views
        val view = layoutInflater.inflate(R.layout.activity_unlock_done, null, false)
        // Creates the exception with the resource name of the missing id. Each lookup below throws
        // it, so a layout that lacks a required view fails in onCreate.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<View>(R.id.ad_layout, view) ?: throw missingView(R.id.ad_layout)
        AdLayoutBinding.bindNativeLayout(adLayout)
        // The results here are not kept, but each lookup still acts as a presence check.
        ViewFinder.findChildViewById<LottieAnimationView>(R.id.animation_done, view) ?: throw missingView(R.id.animation_done)
        // A root of any type other than ConstraintLayout throws ClassCastException here.
        val layout = view as ConstraintLayout
        val cross = ViewFinder.findChildViewById<ImageView>(R.id.image_nav, view) ?: throw missingView(R.id.image_nav)
        ViewFinder.findChildViewById<RelativeLayout>(R.id.header_bar, view) ?: throw missingView(R.id.header_bar)
        ViewFinder.findChildViewById<TextView>(R.id.text_done_title, view) ?: throw missingView(R.id.text_done_title)
        ViewFinder.findChildViewById<TextView>(R.id.text_title, view) ?: throw missingView(R.id.text_title)
        val tvContinue = ViewFinder.findChildViewById<TextView>(R.id.text_continue, view) ?: throw missingView(R.id.text_continue)
        val tvLearnMore = ViewFinder.findChildViewById<TextView>(R.id.text_learn_more, view) ?: throw missingView(R.id.text_learn_more)

        // Built only after all lookups succeed, so every view it holds is non-null.
        binding = ActivityUnlockDoneBinding(layout, cross, tvContinue, tvLearnMore, 3)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Looked up after setContentView, because findViewById searches the content view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.dialog_rootLayout), MultiTaskHandler(0))

        // CLICKS
        binding.imageNav.setOnClickListener(UnlockDoneClickListener(this, 0))

        binding.textContinue.setOnClickListener(UnlockDoneClickListener(this, 1))

        binding.textLearnMore.setOnClickListener(UnlockDoneClickListener(this, 2))

        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 9))

        Log.d("Testing", "startLoadingNativeAds() called")

        // Found after setContentView. Each stays null if its id is not in the layout.
        shimmerLayout = findViewById(R.id.shimmer_facebook_native)
        adContainer = findViewById(R.id.ad_container_main_native)

        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()

        // Start Native Ad in new thread
        Thread(TaskRunnable(this, 16)).start()
    }

    /**
     * Declared after onCreate but assigned inside it. Both are null until then.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null

}
