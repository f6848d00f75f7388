/*
 * Builds the Shizuku screen the same way: inflate, check each required child view in order, and
 * only when all exist create an ActivityShizukuBinding and show it. Setup then gives the nav
 * image, both panels and both cards ShizukuClickListener instances indexed 0 to 4, fills the tab
 * strip with five tabs, and registers a back-press handler. Last, it shows and starts the shimmer
 * placeholder and launches a background thread running TaskRunnable with this activity. A missing
 * view raises a NullPointerException naming it, and openDoneScreen moves on to
 * ShizukuDoneActivity.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import app.ui.MultiTaskHandler

import tasks.TaskRunnable

import androidx.core.view.ViewCompat

import app.ui.BaseDialogActivity
import app.ui.OnBackPressedHandler
import app.ui.ShizukuClickListener

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.activity.enableEdgeToEdge

import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.google.android.material.tabs.TabLayout


import views.ViewFinder

import bindings.ActivityShizukuBinding

import adlayout.ShizukuAdLayout

class ShizukuActivity : BaseDialogActivity() {
    companion object {
        @JvmField val initialTab: Int = 0
    }

    /**
     * Assigned only once every required view has been found, so it is uninitialized after a
     * missing-view failure.
     */
    lateinit var binding: ActivityShizukuBinding
    /**
     * Nullable because findViewById returns null if the shown layout has no
     * shimmer_view_container; the ?. calls below then do nothing.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var nativeAdContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(R.layout.activity_shizuku, null, false)
        var id: Int
        // Looks up each required view in order; the first missing one is reported below.
        do {
            id = R.id.ad_layout
            // The included ad layout is bound on its own through ShizukuAdLayout.bind, and the
            // result of that call is not kept.
            val included = ViewFinder.findChildViewById(id, inflated) ?: break
            ShizukuAdLayout.bind(included)
            id = R.id.card_first
            val firstCard = ViewFinder.findChildViewById(id, inflated) as CardView? ?: break
            id = R.id.card_second
            val secondCard = ViewFinder.findChildViewById(id, inflated) as CardView? ?: break
            id = R.id.image_nav
            val image = ViewFinder.findChildViewById(id, inflated) as ImageView? ?: break
            id = R.id.image_shizuku
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.header_bar
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.panel_first
            val firstPanel = ViewFinder.findChildViewById(id, inflated) as RelativeLayout? ?: break
            id = R.id.panel_second
            val secondPanel = ViewFinder.findChildViewById(id, inflated) as RelativeLayout? ?: break
            // The layout's root must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException instead of reaching the missing-view error.
            val rootLayout = inflated as ConstraintLayout
            id = R.id.tab_layout
            val tabStrip = ViewFinder.findChildViewById(id, inflated) as TabLayout? ?: break
            id = R.id.text_tab_hint
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.text_shizuku
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.text_title
            if (ViewFinder.findChildViewById(id, inflated) == null) break

            // Keeps the two cards, nav image, two panels and tab strip; views that were only
            // checked for presence are dropped.
            binding = ActivityShizukuBinding(rootLayout, firstCard, secondCard, image, firstPanel, secondPanel, tabStrip)
            enableEdgeToEdge()

            setContentView(binding.root)

            // Looked up after setContentView, which is what lets findViewById reach this view.
            val root = findViewById<View>(R.id.shizuku_root)
            ViewCompat.setOnApplyWindowInsetsListener(root, MultiTaskHandler(28))

            binding.image.setOnClickListener(ShizukuClickListener(this, 0))
            binding.secondPanel.setOnClickListener(ShizukuClickListener(this, 1))
            binding.firstPanel.setOnClickListener(ShizukuClickListener(this, 2))
            binding.secondCard.setOnClickListener(ShizukuClickListener(this, 3))
            binding.firstCard.setOnClickListener(ShizukuClickListener(this, 4))

            // Tabs, appended one by one at the end; the first one added is selected
            for (tabName in arrayOf("KOREAN", "GLOBAL", "BGMI", "TAIWAN", "VIETNAM")) {
                // newTab makes a tab that is not yet attached; addTab appends it, so the tabs
                // follow the array order, with KOREAN at index 0.
                val tab = binding.tabLayout.newTab().also { it.setText(tabName) }
                binding.tabLayout.addTab(tab)
            }

            onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 7))

            Log.d("Testing", "startLoadingNativeAds() called")
            shimmerLayout = findViewById(R.id.shimmer_view_container)
            nativeAdContainer = findViewById(R.id.native_ad_container)
            // The placeholder is made visible and animating before the thread starts, so it is
            // already running while the background work proceeds.
            shimmerLayout?.setVisibility(View.VISIBLE)
            shimmerLayout?.startShimmer()
            // Runs TaskRunnable with this activity off the main thread; onCreate returns right
            // away without waiting for it.
            Thread(TaskRunnable(this, 15)).start()
            return
        } while (false)

        // Reached only through a break, with id still holding the view that was not found.
        val resourceName = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Starts ShizukuDoneActivity on top of this one; this method does not finish the current
     * activity.
     */
    fun openDoneScreen() {
        startActivity(Intent(this, ShizukuDoneActivity::class.java))
    }
}
