/*
 * Shows a version-picker dialog from the activity_version_selection layout after checking that
 * every required child view exists. The dialog has five selectable cards and a back arrow. The
 * arrow and the cards each get a VersionSelectionClickListener: the arrow uses index 0 and cards
 * one to five use 1 to 5. Back presses and window insets are handled by helper objects.
 * openFpsSelection starts FpsSelectionActivity with a server name in the SERVER_NAME extra and
 * does not finish this screen. Finally, a shimmer placeholder is shown and a background thread is
 * started with a TaskRunnable that receives this activity.
 */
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
import adlayout.AdLayoutBinding
import selection.VersionSelectionBinding
import tasks.TaskRunnable
import views.ViewFinder

class VersionSelectionActivity : BaseDialogActivity() {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField val DEFAULT = 0
    }


    /**
     * Set once in onCreate. Reading it earlier throws because it is lateinit.
     */
    lateinit var binding: VersionSelectionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate and check the required child views
        val view = layoutInflater.inflate(R.layout.activity_version_selection, null, false)
        // Creates the exception with the resource name of the missing id. Each lookup below throws
        // it, so a layout missing any required view fails in onCreate.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<View>(R.id.ad_layout, view) ?: throw missingView(R.id.ad_layout)
        AdLayoutBinding.bindNativeLayout(adLayout)
        // The buttons, images and texts are only checked for presence. The binding keeps just the
        // cards and the arrow.
        ViewFinder.findChildViewById<AppCompatButton>(R.id.button_one, view) ?: throw missingView(R.id.button_one)
        ViewFinder.findChildViewById<AppCompatButton>(R.id.button_two, view) ?: throw missingView(R.id.button_two)
        ViewFinder.findChildViewById<AppCompatButton>(R.id.button_three, view) ?: throw missingView(R.id.button_three)
        ViewFinder.findChildViewById<AppCompatButton>(R.id.button_four, view) ?: throw missingView(R.id.button_four)
        ViewFinder.findChildViewById<AppCompatButton>(R.id.button_five, view) ?: throw missingView(R.id.button_five)
        // The five cards are kept for the binding and for click wiring.
        val markThree = ViewFinder.findChildViewById<CardView>(R.id.card_mark_three, view) ?: throw missingView(R.id.card_mark_three)
        val markOne = ViewFinder.findChildViewById<CardView>(R.id.card_mark_one, view) ?: throw missingView(R.id.card_mark_one)
        val markTwo = ViewFinder.findChildViewById<CardView>(R.id.card_mark_two, view) ?: throw missingView(R.id.card_mark_two)
        val markFour = ViewFinder.findChildViewById<CardView>(R.id.card_mark_four, view) ?: throw missingView(R.id.card_mark_four)
        val markFive = ViewFinder.findChildViewById<CardView>(R.id.card_mark_five, view) ?: throw missingView(R.id.card_mark_five)
        val icArrow = ViewFinder.findChildViewById<ImageView>(R.id.image_nav, view) ?: throw missingView(R.id.image_nav)
        ViewFinder.findChildViewById<ImageView>(R.id.image_one, view) ?: throw missingView(R.id.image_one)
        ViewFinder.findChildViewById<ImageView>(R.id.image_two, view) ?: throw missingView(R.id.image_two)
        ViewFinder.findChildViewById<ImageView>(R.id.image_three, view) ?: throw missingView(R.id.image_three)
        ViewFinder.findChildViewById<ImageView>(R.id.image_four, view) ?: throw missingView(R.id.image_four)
        ViewFinder.findChildViewById<ImageView>(R.id.image_five, view) ?: throw missingView(R.id.image_five)
        ViewFinder.findChildViewById<RelativeLayout>(R.id.header_bar, view) ?: throw missingView(R.id.header_bar)
        ViewFinder.findChildViewById<TextView>(R.id.text_title, view) ?: throw missingView(R.id.text_title)
        ViewFinder.findChildViewById<TextView>(R.id.text_one, view) ?: throw missingView(R.id.text_one)
        ViewFinder.findChildViewById<TextView>(R.id.text_two, view) ?: throw missingView(R.id.text_two)
        ViewFinder.findChildViewById<TextView>(R.id.text_three, view) ?: throw missingView(R.id.text_three)
        ViewFinder.findChildViewById<TextView>(R.id.text_four, view) ?: throw missingView(R.id.text_four)
        ViewFinder.findChildViewById<TextView>(R.id.text_five, view) ?: throw missingView(R.id.text_five)
        // A root of any type other than ConstraintLayout throws ClassCastException here.
        val layout = view as ConstraintLayout

        // The arguments are positional in the order markThree, markOne, markTwo, markFour,
        // markFive, icArrow. Reordering them changes which binding field holds which card.
        binding = VersionSelectionBinding(layout, markThree, markOne, markTwo, markFour, markFive, icArrow)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Looked up after setContentView, because findViewById searches the content view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.version_dialog_root), MultiTaskHandler(1))

        // CLICKS
        binding.icArrow.setOnClickListener(VersionSelectionClickListener(this, 0))
        // Card one to card five map to indexes 1 to 5, matching their names. Index 0 belongs to
        // the arrow above.
        binding.markOne.setOnClickListener(VersionSelectionClickListener(this, 1))
        binding.markTwo.setOnClickListener(VersionSelectionClickListener(this, 2))
        binding.markThree.setOnClickListener(VersionSelectionClickListener(this, 3))
        binding.markFour.setOnClickListener(VersionSelectionClickListener(this, 4))
        binding.markFive.setOnClickListener(VersionSelectionClickListener(this, 5))

        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 10))

        Log.d("Testing", "startLoadingNativeAds() called")

        // Found after setContentView. Each stays null if its id is absent from the layout.
        shimmerLayout = findViewById(R.id.shimmer_facebook_native)
        adContainer = findViewById(R.id.ad_container_main_native)

        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()

        // Start Native Ad in new thread
        Thread(TaskRunnable(this, 17)).start()
    }

    /**
     * The extra key is a plain string, so any screen that reads it must use the same spelling.
     * Because finish is not called, this dialog stays on the back stack beneath the new screen.
     */
    fun openFpsSelection(serverName: String) {
        val intent = Intent(this, FpsSelectionActivity::class.java)
        intent.putExtra("SERVER_NAME", serverName)
        startActivity(intent)
    }

    /**
     * Public and nullable. Both are null until onCreate assigns them.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null
}
