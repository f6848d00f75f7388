package com.alvetor.gamebooster.gfx.speedupx.screens

import listeners.InsetsListener

import tasks.TaskRunnable

import tabs.TabItem

import compat.ViewInsets
import compat.AdSettings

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

import display.NativeAdBinding

import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.google.android.material.tabs.TabLayout

import java.util.WeakHashMap

import views.ViewFinder

import bindings.ActivityBinding

import callbacks.AdFailedCallback

/**
 * Screen with a tab strip, clickable cards and panels, and a native ad area. Its setup fails fast
 * if any required view is missing.
 */
class ShizukuActivity : BaseDialogActivity() {
    companion object {
        @JvmField val initialTab: Int = 0
    }

    lateinit var binding: ActivityBinding
    /**
     * Both stay null if their views are absent, which is why they are used only through safe
     * calls.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var nativeAdContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(2131492901, null, false)
        var id: Int
        // Looks up each required view in order; the first missing one is reported below.
        do {
            id = 2131296344
            val included = ViewFinder.findChildViewById(id, inflated) ?: break
            // Bound as soon as it is found. If a later lookup fails, this binding has already
            // happened.
            AdFailedCallback.bind(included)
            id = 2131296431
            val firstCard = ViewFinder.findChildViewById(id, inflated) as CardView? ?: break
            id = 2131296434
            val secondCard = ViewFinder.findChildViewById(id, inflated) as CardView? ?: break
            id = 2131296598
            val image = ViewFinder.findChildViewById(id, inflated) as ImageView? ?: break
            id = 2131296605
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296806
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296807
            val firstPanel = ViewFinder.findChildViewById(id, inflated) as RelativeLayout? ?: break
            id = 2131296808
            val secondPanel = ViewFinder.findChildViewById(id, inflated) as RelativeLayout? ?: break
            // The root must be a ConstraintLayout, otherwise the cast throws rather than reporting
            // a missing view.
            val rootLayout = inflated as ConstraintLayout
            id = 2131296888
            val tabStrip = ViewFinder.findChildViewById(id, inflated) as TabLayout? ?: break
            id = 2131296904
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296953
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296970
            if (ViewFinder.findChildViewById(id, inflated) == null) break

            binding = ActivityBinding(rootLayout, firstCard, secondCard, image, firstPanel, secondPanel, tabStrip)
            NativeAdBinding.setUp(this)

            setContentView(binding.root as ConstraintLayout)

            val root = findViewById<View>(2131296843)
            val viewMap: WeakHashMap<*, *> = AdSettings.viewMap
            ViewInsets.setInsetsListener(root, InsetsListener(28))

            (binding.image as ImageView).setOnClickListener(ShizukuClickListener(this, 0))
            (binding.secondPanel as RelativeLayout).setOnClickListener(ShizukuClickListener(this, 1))
            (binding.firstPanel as RelativeLayout).setOnClickListener(ShizukuClickListener(this, 2))
            (binding.secondCard as CardView).setOnClickListener(ShizukuClickListener(this, 3))
            (binding.firstCard as CardView).setOnClickListener(ShizukuClickListener(this, 4))

            // Tabs, appended one by one the same way TabLayout adds a tab at the end
            for (tabName in arrayOf("KOREAN", "GLOBAL", "BGMI", "TAIWAN", "VIETNAM")) {
                val tab = (binding.tabLayout as TabLayout).e().also { it.setText(tabName) }
                val layout = binding.tabLayout as TabLayout

                if (tab.parent != layout) {
                    throw IllegalArgumentException("Tab belongs to a different TabLayout.")
                }

                // Read before the add, so only the first tab added to an empty strip reaches the
                // call to g below.
                val wasEmpty = layout.b.isEmpty()
                // Appends at the end. With two tabs already present, the new tab gets position 2.
                val pos = layout.b.size
                tab.position = pos
                layout.b.add(pos, tab)

                val size = layout.b.size
                var selected = -1
                // Renumbers the tabs after the insertion point. Because pos is always the last
                // index here, size is pos + 1 and the loop body never runs.
                var i = pos + 1
                while (i < size) {
                    if ((layout.b[i] as TabItem).position == layout.a) selected = i
                    (layout.b[i] as TabItem).position = i
                    i++
                }
                layout.a = selected

                val view = tab.view
                // A new tab view starts neither selected nor activated.
                view.setSelected(false)
                view.setActivated(false)

                val newPos = tab.position
                val lp = LinearLayout.LayoutParams(-2, -1)
                // When B is 1 and y is 0, tabs share the width equally (width 0, weight 1).
                // Otherwise each tab wraps its content (-2).
                if (layout.B == 1 && layout.y == 0) { lp.width = 0; lp.weight = 1f } else { lp.width = -2; lp.weight = 0f }
                // Inserted at the tab's position so the child order in d matches the order in b.
                layout.d.addView(view, newPos, lp)
                if (wasEmpty) {
                    val tabLayout = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    tabLayout.g(tab)
                }
            }

            getOnBackPressedDispatcher().addCallback(this, OnBackPressedHandler(this, 7))

            Log.d("Testing", "startLoadingNativeAds() called")
            // Looked up after setContentView. The ad views are found through findViewById rather
            // than the binding.
            shimmerLayout = findViewById(R.id.shimmer_view_container)
            nativeAdContainer = findViewById(R.id.native_ad_container)
            shimmerLayout?.setVisibility(View.VISIBLE)
            shimmerLayout?.b()
            // The shimmer is made visible before this background task starts.
            Thread(TaskRunnable(this, 15)).start()
            return
        } while (false)

        val resourceName = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Starts the done screen without finishing this one, so back returns here.
     */
    fun openDoneScreen() {
        startActivity(Intent(this, ShizukuDoneActivity::class.java))
    }
}
