/*
 * Dialog-style screen with a root check, buttons that open help pages, and a native ad loaded
 * under the content. The check button calls getDeviceRooted and opens one of two alert dialogs
 * built from string resources. The other buttons either open fixed web pages through launchUri or
 * launch the app named by shizukuPackageName. onCreate then starts a plain thread that calls
 * applicationScope and then startLoadingNativeAds. That method chooses an ad unit ID from
 * adManager and stops the shimmer itself on every path that gives up.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import layouts.ActiveFixIssuesBinding

import app.ui.BaseDialogActivity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.shimmer.ShimmerFrameLayout

import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.applicationScope

class ActiveFixIssues : BaseDialogActivity() {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField val initialFlag = 0
    }


    /**
     * Assigned in onCreate before any listener is set.
     */
    private lateinit var binding: ActiveFixIssuesBinding

    /**
     * Package looked up at click time by the openShizuku button.
     */
    @JvmField
    val shizukuPackageName = "moe.shizuku.privileged.api"

    /**
     * Nullable because findViewById returns null when the layout lacks the ID; every use goes
     * through ?. so a missing view is skipped.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActiveFixIssuesBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        val edgeView = findViewById<View?>(R.id.edges)
        // Pads the edges view by the system bar insets so content stays clear of the bars after
        // enableEdgeToEdge; the insets are returned unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(edgeView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.dismiss.setOnClickListener {
            finish()
        }


        binding.btnCheckNow.setOnClickListener {
            // Both outcomes build the dialog with the same two false arguments; its first callback
            // finishes this activity and its second does nothing.
            if (getDeviceRooted(this)) {
                showAlertDialog(this,
                    getString(R.string.device_rooted),
                    getString(R.string.device_rooted_detail),
                    false,
                    false,
                    {
                        finish()

                    },
                    {}).show()

            } else {

                showAlertDialog(this,
                    getString(R.string.device_not_rooted),
                    getString(R.string.device_not_rooted_detail),
                    false,
                    false,
                    {
                        finish()

                    },
                    {}).show()

            }
        }

        binding.learnMoreRoot.setOnClickListener {

            launchUri(
                this@ActiveFixIssues,
                "https://support.vendor.example/future-updates/fix-issues/".toUri()
            )
        }

        // installRoot and installShizuku open the same page, as do learnMore and learnMoreShizuku.
        binding.installRoot.setOnClickListener {
            launchUri(
                this@ActiveFixIssues,
                "https://shizuku.rikka.app/".toUri()
            )
        }

        binding.learnMore.setOnClickListener {
            launchUri(
                this@ActiveFixIssues,
                "https://support.vendor.example/future-updates/shizuku-what-is-and-how-to-use-it/".toUri()
            )
        }

        binding.openShizuku.setOnClickListener {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and the click then does nothing.
            packageManager.getLaunchIntentForPackage(shizukuPackageName)?.let { startActivity(it) }
        }

        binding.installShizuku.setOnClickListener {
            launchUri(
                this@ActiveFixIssues,
                "https://shizuku.rikka.app/".toUri()
            )
        }

        binding.learnMoreShizuku.setOnClickListener {
            launchUri(
                this@ActiveFixIssues,
                "https://support.vendor.example/future-updates/shizuku-what-is-and-how-to-use-it/".toUri()
            )
        }

        // An enabled callback with an empty handler consumes every back press, so only dismiss or
        // a dialog callback closes this screen.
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

        // Started on the main thread before the background load begins.
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        // The load runs off the main thread, so startLoadingNativeAds changes views only through
        // runOnUiThread.
        Thread {
            applicationScope(this)
            startLoadingNativeAds()
        }.start()

    }


    private fun startLoadingNativeAds() {

        // Leaves the shimmer running while a full-screen ad is showing.
        if (isAdShowingFullScreen) return
        // Any one of these stops the load and hides the placeholder: adsStatus is false, there is
        // no network, or isSubscription returns true.
        if (adManager.adsStatus== false || !isNetworkAvailable(this) || isSubscription(this)) {
            runOnUiThread {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
            }

            return


        }

        // Each element inverts its adManager flag; for example, bannerSplashEnableDisable = true
        // gives third = false.
        val listClass = Triple(
           first =  !adManager.appOpenEnableDisable,
           second =  !adManager.backgroundSplashEnableDisable,
           third =  !adManager.bannerSplashEnableDisable

        )

        val showNativeAdPairList = adManager.showNativeAdPairList




        // Only the first value of the pair gates the load, but the whole pair is passed on to
        // loadAndPopulateNativeAd.
        if (showNativeAdPairList.first) {
            // Configured IDs are tried in map order. With no ID or a blank ID map, the bundled
            // ph_splash_native ID is used.
            if (adManager.adsAdmobAccountID.isNotEmpty() == true && !adManager.isJsonBlank) {
                // The break after the call limits this loop to one loadAndPopulateNativeAd call,
                // using the first entry seen while the network is up.
                for (entry in adManager.jsonEntetyAdmobAccountId.entries) {
                    if (!isNetworkAvailable(this)) {
                        continue


                    }

                    val adIDNative = entry.value
                    try {
                        // Skips loading when isAdDownloadedNative is already set.
                        if (isAdDownloadedNative) {
                            break
                        }

                        loadAndPopulateNativeAd(
                           activity= this@ActiveFixIssues,
                            adContainer= adContainer,
                           shimmerView= shimmerLayout,
                          adUnitIdMain=   adIDNative,
                          showNativeAdPairList=   showNativeAdPairList,
                           listClass=  listClass,
                           show300BelowLogic= false

                        )

                        break

                    } catch (_: ClassCastException) {

                    }
                }


            } else {

                // With no network on this branch nothing is loaded and the shimmer stays visible.
                if (!isNetworkAvailable(this@ActiveFixIssues)) {

                } else {
                    val adIDNative = this@ActiveFixIssues.getString(R.string.ph_splash_native)
                    try {
                        loadAndPopulateNativeAd(
                          activity=  this@ActiveFixIssues,
                           adContainer= adContainer,
                          shimmerView=  shimmerLayout,
                           adUnitIdMain= adIDNative,
                           showNativeAdPairList= showNativeAdPairList,
                           listClass= listClass,
                            show300BelowLogic=  false

                        )

                    } catch (_: ClassCastException) {

                    }
                }

            }

        } else {
            // Posted to the main thread because this runs on the background thread started in
            // onCreate.
            runOnUiThread {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
            }

        }

    }
}
