package com.alvetor.gamebooster.gfx.speedupx.screens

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

/**
 * Settings screen. Its content view is set only after every required view below is found;
 * otherwise onCreate throws.
 */
class SettingsActivity : BaseDialogActivity() {
    companion object {
        /**
         * Null until onCreate succeeds and again once that screen is destroyed. It is assigned
         * only after the content view and insets listener are in place.
         */
        @JvmField var instance: SettingsActivity? = null
    }

    lateinit var binding: AdRequestParams
    val privacyPolicyUrl =
        "https://app.example/privacy-policy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(2131492892, null, false)
        // Holds the ID being checked, so the code after the loop can name the view that was
        // missing.
        var id: Int
        // Looks up each required view in order; the first missing one is reported below.
        do {
            id = 2131296418
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296419
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296420
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296421
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296458
            val firstRow = ViewFinder.findChildViewById(id, inflated) as ConstraintLayout? ?: break
            id = 2131296459
            val secondRow = ViewFinder.findChildViewById(id, inflated) as ConstraintLayout? ?: break
            id = 2131296460
            val thirdRow = ViewFinder.findChildViewById(id, inflated) as ConstraintLayout? ?: break
            id = 2131296479
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296480
            val card = ViewFinder.findChildViewById(id, inflated) as CardView? ?: break
            id = 2131296598
            val image = ViewFinder.findChildViewById(id, inflated) as ImageView? ?: break
            id = 2131296618
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296619
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296620
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296621
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296806
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            // The inflated root must itself be a ConstraintLayout. Any other type throws
            // ClassCastException instead of the missing-view error.
            val rootLayout = inflated as ConstraintLayout
            id = 2131296970
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296975
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296976
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296977
            if (ViewFinder.findChildViewById(id, inflated) == null) break
            id = 2131296978
            if (ViewFinder.findChildViewById(id, inflated) == null) break

            // Built only after every lookup above succeeded, so none of the fields passed here are
            // null.
            binding = AdRequestParams(rootLayout, firstRow, secondRow, thirdRow, card, image, 3)
            enableEdgeToEdge()

            setContentView(binding.root as ConstraintLayout)

            // Looked up after setContentView, because the activity's findViewById only searches
            // the attached hierarchy.
            val root = findViewById<View>(2131296837)
            ViewCompat.setOnApplyWindowInsetsListener(root, MultiTaskHandler(27))

            instance = this

            (binding.image as ImageView).setOnClickListener(SettingsClickListener(this, 0))
            (binding.card as CardView).setOnClickListener(SettingsClickListener(this, 1))
            (binding.secondRow as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 2))
            (binding.thirdRow as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 3))
            (binding.firstRow as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 4))

            // Registered with this activity as lifecycle owner, so the callback is removed when
            // the activity is destroyed.
            onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 6))
            return
        } while (false)

        // Reached only through a break, so id is the first required view that was not found.
        val resourceName = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer SettingsActivity may already be held; only this one is let go.
        if (instance === this) instance = null
    }
}
