package com.alvetor.gamebooster.gfx.speedupx.screens

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BaseDialogActivity
import app.ui.OnBackPressedHandler
import app.ui.MultiTaskHandler
import app.ui.VersionSelectionClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import included.EdgeInsetsHelper
import selection.VersionSelectionBinding
import tasks.TaskRunnable
import views.ViewFinder

/**
 * Dialog with a back arrow and five selectable cards, each wired with its own click index.
 */
class VersionSelectionActivity : BaseDialogActivity() {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField val DEFAULT = 0
    }


    lateinit var binding: VersionSelectionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate and check the required child views
        val view = layoutInflater.inflate(2131492893, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<View>(2131296344, view) ?: throw missingView(2131296344)
        EdgeInsetsHelper.bindIncludedLayout(adLayout)
        // Buttons are checked for presence only; none is kept in the binding.
        ViewFinder.findChildViewById<AppCompatButton>(2131296418, view) ?: throw missingView(2131296418)
        ViewFinder.findChildViewById<AppCompatButton>(2131296419, view) ?: throw missingView(2131296419)
        ViewFinder.findChildViewById<AppCompatButton>(2131296420, view) ?: throw missingView(2131296420)
        ViewFinder.findChildViewById<AppCompatButton>(2131296421, view) ?: throw missingView(2131296421)
        ViewFinder.findChildViewById<AppCompatButton>(2131296422, view) ?: throw missingView(2131296422)
        // Variable names, not lookup order, decide the click index: markThree is looked up first
        // but gets index 3 below.
        val markThree = ViewFinder.findChildViewById<CardView>(2131296481, view) ?: throw missingView(2131296481)
        val markOne = ViewFinder.findChildViewById<CardView>(2131296482, view) ?: throw missingView(2131296482)
        val markTwo = ViewFinder.findChildViewById<CardView>(2131296483, view) ?: throw missingView(2131296483)
        val markFour = ViewFinder.findChildViewById<CardView>(2131296484, view) ?: throw missingView(2131296484)
        val markFive = ViewFinder.findChildViewById<CardView>(2131296485, view) ?: throw missingView(2131296485)
        val icArrow = ViewFinder.findChildViewById<ImageView>(2131296598, view) ?: throw missingView(2131296598)
        // Icons and texts below are presence checks only; a missing one throws with its resource
        // name.
        ViewFinder.findChildViewById<ImageView>(2131296618, view) ?: throw missingView(2131296618)
        ViewFinder.findChildViewById<ImageView>(2131296619, view) ?: throw missingView(2131296619)
        ViewFinder.findChildViewById<ImageView>(2131296620, view) ?: throw missingView(2131296620)
        ViewFinder.findChildViewById<ImageView>(2131296621, view) ?: throw missingView(2131296621)
        ViewFinder.findChildViewById<ImageView>(2131296622, view) ?: throw missingView(2131296622)
        ViewFinder.findChildViewById<RelativeLayout>(2131296806, view) ?: throw missingView(2131296806)
        ViewFinder.findChildViewById<TextView>(2131296970, view) ?: throw missingView(2131296970)
        ViewFinder.findChildViewById<TextView>(2131296975, view) ?: throw missingView(2131296975)
        ViewFinder.findChildViewById<TextView>(2131296976, view) ?: throw missingView(2131296976)
        ViewFinder.findChildViewById<TextView>(2131296977, view) ?: throw missingView(2131296977)
        ViewFinder.findChildViewById<TextView>(2131296978, view) ?: throw missingView(2131296978)
        ViewFinder.findChildViewById<TextView>(2131296979, view) ?: throw missingView(2131296979)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        val layout = view as ConstraintLayout

        // Arguments follow the constructor order, with markThree second; a swap would attach click
        // indexes to the wrong cards.
        binding = VersionSelectionBinding(layout, markThree, markOne, markTwo, markFour, markFive, icArrow)
        enableEdgeToEdge()
        // Must come before findViewById, which searches the content view set here.
        setContentView(binding.root as ConstraintLayout)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.version_dialog_root), MultiTaskHandler(1))

        // CLICKS
        (binding.icArrow as ImageView).setOnClickListener(VersionSelectionClickListener(this, 0))
        (binding.markOne as CardView).setOnClickListener(VersionSelectionClickListener(this, 1))
        (binding.markTwo as CardView).setOnClickListener(VersionSelectionClickListener(this, 2))
        (binding.markThree as CardView).setOnClickListener(VersionSelectionClickListener(this, 3))
        (binding.markFour as CardView).setOnClickListener(VersionSelectionClickListener(this, 4))
        (binding.markFive as CardView).setOnClickListener(VersionSelectionClickListener(this, 5))

        onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 10))

        Log.d("Testing", "startLoadingNativeAds() called")

        shimmerLayout = findViewById(R.id.shimmer_facebook_native)
        adContainer = findViewById(R.id.ad_container_main_native)

        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()

        // Start Native Ad in new thread
        Thread(TaskRunnable(this, 17)).start()
    }

    /**
     * Passes the chosen name under "SERVER_NAME"; finish is not called, so this dialog stays on
     * the back stack.
     */
    fun openFpsSelection(serverName: String) {
        val i = Intent(this, FpsSelectionActivity::class.java)
        i.putExtra("SERVER_NAME", serverName)
        startActivity(i)
    }

    /**
     * Filled in onCreate; each stays null if its id is absent from the layout.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null
}
