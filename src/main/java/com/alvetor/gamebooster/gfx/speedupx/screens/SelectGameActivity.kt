/*
 * Shows a grid from which the user picks a game: onCreate inflates the layout, fails fast on any
 * missing view, keeps the root, list and title in SelectGameBinding, and draws behind hidden
 * system bars. It builds six GameEntry items in a fixed order, copies them into gameList and feeds
 * that list to a GameSelectAdapter shown in a three-column grid. Back presses and title taps go to
 * shared handlers with this activity and an index, and a background TaskRunnable starts after the
 * native-ad shimmer is shown.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import bindings.SelectGameBinding
import tasks.TaskRunnable
import adframe.AdFrameBinding
import app.ui.listeners.ClickDispatcher
import app.ui.list.GameSelectAdapter
import app.model.GameEntry
import app.ui.OnBackPressedHandler
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import java.io.IOException
import views.InsetsController
import views.ViewFinder

class SelectGameActivity : AppCompatActivity() {


    /**
     * The six fixed entries in display order; filled in onCreate.
     */
    @JvmField
    var gameItems: ArrayList<GameEntry>? = null
    /**
     * The list handed to the adapter; it holds the same entry objects as gameItems.
     */
    @JvmField
    var gameList: ArrayList<Any>? = null
    lateinit var binding: SelectGameBinding
    @JvmField
    var gameAdapter: GameSelectAdapter? = null
    @JvmField
    var shimmerLayout: ShimmerFrameLayout? = null
    @JvmField
    var adContainer: LinearLayout? = null
     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         val view =
             layoutInflater.inflate(R.layout.select_game_bottom, null, false)
         /* ── Views: a missing one aborts with its resource name ── */
         val missingView: (Int) -> Nothing = { id ->
             throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
         }
         // The bind result is discarded; ad_layout is required to exist.
         val adFrame = ViewFinder.findChildViewById(R.id.ad_layout, view) ?: missingView(R.id.ad_layout)
         AdFrameBinding.bind(adFrame)
         val recyclerView =
             ViewFinder.findChildViewById(R.id.recycler, view) as RecyclerView? ?: missingView(R.id.recycler)
         // This lookup and the next ones only make a missing view fail fast; their results are not
         // kept.
         ViewFinder.findChildViewById(R.id.backBtn, view) as AppCompatImageView? ?: missingView(R.id.backBtn)
         ViewFinder.findChildViewById(R.id.adHolder, view) as RelativeLayout? ?: missingView(R.id.adHolder)
         ViewFinder.findChildViewById(R.id.text_select_hint, view) as TextView? ?: missingView(R.id.text_select_hint)
         val titleView = ViewFinder.findChildViewById(R.id.title, view) as TextView? ?: missingView(R.id.title)
         ViewFinder.findChildViewById(R.id.text_select_subtitle, view) as TextView? ?: missingView(R.id.text_select_subtitle)
         // apply assigns the new binding to the field before setContentView below uses the
         // inflated root.
         SelectGameBinding(
             view as ConstraintLayout,
             recyclerView,
             titleView
         ).apply {
             binding = this
         }
         setContentView(view)
         // With false, the content is laid out behind the status and navigation bars.
         WindowCompat.setDecorFitsSystemWindows(
             window,
             false
         )
         // The keyboard controller is built on the window's content view and passed into each
         // InsetsController.
         val keyboardController = SoftwareKeyboardControllerCompat(
             window.decorView.findViewById<View>(android.R.id.content),
         )
         // Every branch takes the same window and controller; only the last argument differs, 1
         // from API 30 and 0 below.
         val insetsController: InsetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
             InsetsController(window, keyboardController, 1)
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             InsetsController(window, keyboardController, 1)
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             InsetsController(window, keyboardController, 0)
         } else {
             InsetsController(window, keyboardController, 0)
         }
         // Bars are hidden first, then showBarsBySwipe is called on the same controller.
         insetsController.hideSystemBars()
         insetsController.showBarsBySwipe()
         onBackPressedDispatcher.addCallback(
             this,
             OnBackPressedHandler(
                 this,
                 5
             )
         )
         // Title taps go to ClickDispatcher with this activity and index 7.
         binding.titleView.setOnClickListener(ClickDispatcher(
             this,
             7
         ))
         val newGameList: ArrayList<Any> = ArrayList()
         this.gameList = newGameList
         val entries: ArrayList<GameEntry> = ArrayList()
         this.gameItems = entries
         // Each entry gets a drawable, its name, its position 0 to 5 and the same string again;
         // add order makes each position match its list index.
         try {
             val viceCityName =
                 getString(R.string.gta_vice_city)
             entries.add(
                 GameEntry(
                     R.drawable.gta,
                     viceCityName,
                     0,
                     getString(R.string.gta_vice_city)
                 )
             )
             val risingSunName =
                 getString(R.string.gta_trillti_rising_sun)
             entries.add(
                 GameEntry(
                     R.drawable.tokeo,
                     risingSunName,
                     1,
                     getString(R.string.gta_trillti_rising_sun)
                 )
             )
             val intoTheWildName =
                 getString(R.string.into_the_wild_brawl)
             entries.add(
                 GameEntry(
                     R.drawable.into,
                     intoTheWildName,
                     2,
                     getString(R.string.into_the_wild_brawl)
                 )
             )
             val dhoomName =
                 getString(R.string.dhoom)
             entries.add(
                 GameEntry(
                     R.drawable.dhoom,
                     dhoomName,
                     3,
                     getString(R.string.dhoom)
                 )
             )
             val redDeadName =
                 getString(R.string.red_dead_online)
             entries.add(
                 GameEntry(
                     R.drawable.redd,
                     redDeadName,
                     4,
                     getString(R.string.red_dead_online)
                 )
             )
             val freeFireName =
                 getString(R.string.garena_free_fire)
             entries.add(
                 GameEntry(
                     R.drawable.faar,
                     freeFireName,
                     5,
                     getString(R.string.garena_free_fire)
                 )
             )
         } catch (e: IOException) {
             // Entries added before a failure stay in the list; later ones are skipped.
             e.printStackTrace()
         }
         // Copies references, so gameList and gameItems share the same GameEntry objects.
         this.gameList!!.addAll(this.gameItems!!)
         // The adapter is built only when none exists, with the hint on item 0 still to show.
         if (this.gameAdapter == null) {
             val items = this.gameList
             val context: Context = binding.recyclerView.context
             val adapter = GameSelectAdapter()
             adapter.showHint = false
             // The cast to ArrayList<GameEntry> goes unchecked at runtime because of type erasure;
             // only GameEntry objects were added.
             adapter.items = items as ArrayList<GameEntry>?
             adapter.context = context
             adapter.activity = this
             this.gameAdapter = adapter
         }
         binding.recyclerView.context
         // Three columns lay the six entries out as two rows of three.
         val manager = GridLayoutManager(binding.recyclerView.context, 3)
         binding.recyclerView.setLayoutManager(manager)
         binding.recyclerView.setItemAnimator(DefaultItemAnimator())
         binding.recyclerView.setAdapter(gameAdapter)
         // The full refresh runs once the adapter is attached to the list.
         this.gameAdapter!!.notifyDataSetChanged()
         Log.d("Testing", "startLoadingNativeAds() called")
         // Both fields are set before the thread starts, so they are in place for code that reads
         // them afterwards.
         this.shimmerLayout = findViewById<View>(R.id.native_shimmer_container) as ShimmerFrameLayout?
         this.adContainer = findViewById<View>(R.id.native_frame) as LinearLayout?
         this.shimmerLayout?.visibility = View.VISIBLE
         this.shimmerLayout?.startShimmer()
         // TaskRunnable with index 14 runs on a new thread, off the main thread.
         Thread(
             TaskRunnable(
                 this,
                 14
             )
         ).start()
     }
    companion object {
        const val startIndex: Int = 0
    }
}
