/*
 * Shows a list of languages in a RecyclerView with a back button and a done button. The list data
 * is loaded by DataLoadTask, the done button is handled by ClickDispatcher, and a TaskRunnable
 * runs on a background thread while a shimmer placeholder is shown. The fields are exposed with
 * @JvmField as plain public fields, so helper objects given this activity can reach them.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import app.model.LanguageItem
import app.ui.MultiTaskHandler

import tasks.TaskRunnable

import androidx.core.view.ViewCompat

import app.ui.list.LanguageListAdapter

import app.ui.DataLoadTask
import app.ui.listeners.ClickDispatcher

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvetor.gamebooster.gfx.speedupx.R

import androidx.activity.enableEdgeToEdge

import com.facebook.shimmer.ShimmerFrameLayout

import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList

public class LanguageSelectionActivity : AppCompatActivity() {


    @JvmField
    var languages: ArrayList<LanguageItem>? = null

    @JvmField
    var languageItems: ArrayList<LanguageItem>? = null
    @JvmField
    var backButton: ImageView? = null
    @JvmField
    var languageAdapter: LanguageListAdapter? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Starts as en-GB.
     */
    @JvmField
    var languageCode: String = "en-GB"
    @JvmField
    var selectionMade: Boolean = false

    @JvmField
    var shimmerLayout: ShimmerFrameLayout? = null
    @JvmField
    var currentCategory: String? = null
    lateinit var container: LinearLayout

    companion object{
        /**
         * Kept in the companion, so a single value is shared by every instance and is reachable
         * without one.
         */
        @JvmField
        var languageFlag:Boolean = false
    }

    // Override onBackPressed method callback
    override fun onBackPressed() {
        finish()
        // Call the super method
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_language_selection)

        val root = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(
            root,
            MultiTaskHandler(25)
        )

        currentCategory = "drawings"
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        backButton = findViewById<ImageView>(R.id.back_button)

        // Execute AsyncTask to load data
        DataLoadTask(this, 0).execute()

        // The !! relies on the layout containing R.id.back_button, since the view was just looked
        // up.
        backButton!!.setOnClickListener {
            finish()
        }
        // Saves the chosen language and moves on (ClickDispatcher kind 6).
        findViewById<View>(R.id.done_button).setOnClickListener(ClickDispatcher(this, 6))

        Log.d("Testing", "startLoadingNativeAds() called")
        shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        container = findViewById<LinearLayout>(R.id.nativeAdContainer)
        // The shimmer is made visible and started before the background thread begins, so the
        // placeholder shows while that work runs.
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        // TaskRunnable receives this activity and 12 and runs on a new plain thread.
        Thread(TaskRunnable(this, 12)).start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    //Back Btn-----------------------------
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                // The home button goes through onBackPressed, which finishes the activity, and
                // super.onOptionsItemSelected still runs afterwards.
                onBackPressed()            }
        }

        return super.onOptionsItemSelected(item)
    }

}
