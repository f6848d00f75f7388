/*
 * Builds the settings screen by inflating its layout, checking that each required child view
 * exists, and only then wrapping the root, three rows, the rate card and the nav image in an
 * AdRequestParams binding. Once the content view and insets listener are set, the activity
 * publishes itself through the companion instance and gives each clickable view its own
 * SettingsClickListener, told apart by an index from 0 to 4, then registers a back-press handler.
 * A missing view stops setup before anything is shown and raises a NullPointerException naming
 * that view's resource. onDestroy clears the shared instance only if it still points to this
 * activity.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import com.alvetor.gamebooster.gfx.speedupx.R
import app.ui.MultiTaskHandler

import androidx.core.view.ViewCompat

import app.ui.BaseDialogActivity
import app.ui.OnBackPressedHandler
import ui.SettingsClickListener

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.activity.enableEdgeToEdge


import views.ViewFinder

import ads.internal.AdRequestParams

class SettingsActivity : BaseDialogActivity() {
    companion object {
        /**
         * Null until onCreate succeeds and again once that screen is destroyed. It is assigned
         * only after the content view and insets listener are in place.
         */
        @JvmField var instance: SettingsActivity? = null
    }

    /**
     * Assigned only on the success path of onCreate, so reading it after a missing-view failure
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdRequestParams
    val privacyPolicyUrl =
        "https://app.example/privacy-policy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent so the whole tree can be checked before it becomes content; a
        // failed check leaves nothing on screen.
        val inflated = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Holds the id being checked, so after a break the error below can name exactly the view
        // that was missing.
        var id: Int
        // Looks up each required view in order; the first missing one is reported below.
        do {
            id = R.id.button_one
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.button_two
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.button_three
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.button_four
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.row_first
            // A null result breaks out, but a view that exists with another type makes this cast
            // throw ClassCastException instead of the missing-view error.
            val firstRow = ViewFinder.findChildViewById(id, inflated) as ConstraintLayout? ?: break
            id = R.id.row_second
            val secondRow = ViewFinder.findChildViewById(id, inflated) as ConstraintLayout? ?: break
            id = R.id.row_third
            val thirdRow = ViewFinder.findChildViewById(id, inflated) as ConstraintLayout? ?: break
            id = R.id.settings_content
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.card_rate
            val card = ViewFinder.findChildViewById(id, inflated) as CardView? ?: break
            id = R.id.image_nav
            val image = ViewFinder.findChildViewById(id, inflated) as ImageView? ?: break
            id = R.id.image_one
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.image_two
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.image_three
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.image_four
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.header_bar
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            // The layout's root must itself be a ConstraintLayout; otherwise this unchecked cast
            // throws ClassCastException.
            val rootLayout = inflated as ConstraintLayout
            id = R.id.text_title
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.text_one
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.text_two
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.text_three
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = R.id.text_four
            if (ViewFinder.findChildViewById(id, inflated) == null) break

            // Views that were only checked for presence are not kept; the binding holds just the
            // root and the views that get listeners below.
            binding = AdRequestParams(rootLayout, firstRow, secondRow, thirdRow, card, image, 3)
            // Enabled before setContentView, so the content can draw behind the system bars and
            // the listener registered below receives the window insets.
            enableEdgeToEdge()

            setContentView(binding.root as ConstraintLayout)

            // Looked up on the activity after setContentView; called any earlier, findViewById
            // would return null here.
            val root = findViewById<View>(R.id.settings_root)
            ViewCompat.setOnApplyWindowInsetsListener(root, MultiTaskHandler(27))

            instance = this

            (binding.image as ImageView).setOnClickListener(SettingsClickListener(this, 0))
            (binding.card as CardView).setOnClickListener(SettingsClickListener(this, 1))
            (binding.secondRow as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 2))
            (binding.thirdRow as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 3))
            (binding.firstRow as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 4))

            // Registered with this activity as lifecycle owner, so the dispatcher drops the
            // callback once the activity is destroyed.
            onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 6))
            return
        } while (false)

        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer SettingsActivity may already be held; only this one is let go.
        if (instance === this) instance = null
    }
}
