/*
 * Dialog-style screen where the user picks one of three levels for the server named in the
 * launching intent. Each level button gets its own FpsSelectionClickListener built with this
 * activity and a distinct number. startApplyServerActivity is public, so code outside the class
 * can open UnlockDoneActivity with a level and the server name. Below the choices a native ad
 * loads in the same way as in the other dialog screens: a thread runs applicationScope and then
 * startLoadingNativeAds, which hides the shimmer on every path that gives up.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import app.ui.BaseDialogActivity
import app.ui.FpsSelectionClickListener

import android.content.Intent

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.shimmer.ShimmerFrameLayout

import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.applicationScope

import ads.internal.AdRequestParams

class FpsSelectionActivity : BaseDialogActivity() {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField val initialFlag = 0
    }

    /**
     * Inflated and assigned in onCreate before any view is read.
     */
    private lateinit var binding: AdRequestParams

    /**
     * Nullable because findViewById returns null when the layout lacks the ID; every use goes
     * through ?.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdRequestParams.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        val edgeView = findViewById<View?>(R.id.fpsMain)
        // Pads the fpsMain view by the system bar insets so content clears the bars after
        // enableEdgeToEdge; the insets are passed on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(edgeView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        // A missing extra is null, and toString turns it into the text "null", which then starts
        // the title.
        val serverName = intent.getStringExtra("SERVER_NAME").toString()


        binding.title.text = "$serverName ${getString(R.string.fps_settings)}"


        binding.closeButton.setOnClickListener {
            finish()
        }


        // Each button shows an interstitial, then applies its fixed level label along with the
        // server name (startApplyServerActivity).
        binding.easy.setOnClickListener(FpsSelectionClickListener(this, 1))
        // Each button has its own listener instance, so the number passed is fixed per button.
        binding.normal.setOnClickListener(FpsSelectionClickListener(this, 2))

        binding.intermediator.setOnClickListener(FpsSelectionClickListener(this, 3))

        // An enabled callback with an empty handler swallows back presses, so only closeButton or
        // the listeners leave this screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }

            },

            )

        Log.d("Testing", "startLoadingNativeAds() called")
        shimmerLayout = findViewById(R.id.shimmerLayout)
        adContainer = findViewById(R.id.adContainer)

        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        // Runs the ad load off the main thread; view changes inside go through runOnUiThread.
        Thread {
            applicationScope(this)
            startLoadingNativeAds()
        }.start()

    }


    private fun startLoadingNativeAds() {

        // Returns with the shimmer still running while a full-screen ad is showing.
        if (isAdShowingFullScreen) return
        // Ads switched off, no network, or isSubscription returning true each end the load and
        // hide the placeholder.
        if (adManager.adsStatus==false || !isNetworkAvailable(this) || isSubscription(this)) {
            runOnUiThread {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
            }

            return


        }

        // Each element inverts its adManager flag; for example, backgroundSplashEnableDisable =
        // false gives second = true.
        val listClass = Triple(
            first = !adManager.appOpenEnableDisable,
            second = !adManager.backgroundSplashEnableDisable,
            third = !adManager.bannerSplashEnableDisable

        )

        val showNativeAdPairList = adManager.showNativeAdPairList




        when {
            showNativeAdPairList.first-> {
            // If no ID or ID map is configured, the bundled ph_splash_native resource is used instead.
            if (adManager.adsAdmobAccountID.isNotEmpty() && !adManager.isJsonBlank) {
                // At most one loadAndPopulateNativeAd call happens, because break follows it;
                // entries seen while the network is down are skipped.
                for (entry in adManager.jsonEntetyAdmobAccountId.entries) {
                    if (!isNetworkAvailable(this)) {
                        continue


                    }

                    val adIDNative = entry.value
                    try {
                        // No load is started if isAdDownloadedNative is already set.
                        if (isAdDownloadedNative) {
                            break
                        }

                        loadAndPopulateNativeAd(
                            activity = this@FpsSelectionActivity,
                            adContainer = adContainer,
                            shimmerView = shimmerLayout,
                            adUnitIdMain = adIDNative,
                            showNativeAdPairList = showNativeAdPairList,
                            listClass = listClass,
                            show300BelowLogic = false

                        )

                        break

                    } catch (_: ClassCastException) {

                    }
                }


            } else {

                if (!isNetworkAvailable(this@FpsSelectionActivity)) {

                } else {
                    // The bundled ID is used when no account ID is set or the ID map is blank.
                    val adIDNative = this@FpsSelectionActivity.getString(R.string.ph_splash_native)
                    try {
                        loadAndPopulateNativeAd(
                            activity = this@FpsSelectionActivity,
                            adContainer = adContainer,
                            shimmerView = shimmerLayout,
                            adUnitIdMain = adIDNative,
                            showNativeAdPairList = showNativeAdPairList,
                            listClass = listClass,
                            show300BelowLogic = false

                        )

                    } catch (_: ClassCastException) {

                    }
                }

            }

        }

        else-> {
            // Posted to the main thread because this method runs on the background thread.
            runOnUiThread {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
            }

        }

        }

    }

    /** Opens the apply screen (UnlockDoneActivity) with the chosen level and server name. */
    fun startApplyServerActivity(level: String, serverName: String) {
        // The extra keys must match what the receiving screen reads; "SERVER_NAME" is the same key
        // read from this activity's own intent in onCreate.
        startActivity(Intent(this, UnlockDoneActivity::class.java).putExtra("LEVEL", level).putExtra("SERVER_NAME", serverName))
    }
}
