/*
 * Dialog-style screen that opens the system folder picker at a fixed tree URI and loads a native
 * ad under its content. onCreate wires the buttons, looks up shimmerLayout and adContainer, then
 * starts a plain thread that calls applicationScope and then startLoadingNativeAds. That method
 * reads flags from adManager, picks an ad unit ID and hands both views to loadAndPopulateNativeAd.
 * The views must be assigned before the thread starts, because the thread reads the fields. The
 * folder the user picks comes back through fileExplorerLauncher's callback.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import binding.ActiveCustomFileBinding

import app.ui.BaseDialogActivity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.shimmer.ShimmerFrameLayout

import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.applicationScope

class ActiveCustomFileActivity : BaseDialogActivity() {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField val initialFlag = 0
    }


    /**
     * Assigned in onCreate before any listener is set, so the click handlers can use it without a
     * check.
     */
    private lateinit var binding: ActiveCustomFileBinding
    /**
     * Compared with the incoming code in onActivityResult.
     */
    @JvmField val requestCode: Int = 101

    /**
     * Nullable because findViewById returns null when the layout has no view with that ID; every
     * use goes through ?. so a missing view is skipped.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActiveCustomFileBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)

        val edgeView = findViewById<View>(R.id.edges)
        // Pads the edges view by the system bar insets, so that after enableEdgeToEdge its content
        // does not sit under the status or navigation bar; returning insets unchanged lets child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(edgeView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Dismiss button click listener
        binding.dismiss.setOnClickListener {
            finish()
        }



        // Activate button click listener
        binding.activate.setOnClickListener {
            val fileUri = Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AGame%20Data%20Local%2Fcom.mlbb.risinggames.id.a%2Fcom.levelinfinite.hotta.gp"
            )

            // The OpenDocumentTree contract starts ACTION_OPEN_DOCUMENT_TREE with fileUri as
            // EXTRA_INITIAL_URI and hands the chosen folder to fileExplorerLauncher's callback
            // (started with startActivityForResult, its result was dropped in onActivityResult).
            fileExplorerLauncher.launch(fileUri)

        }

        binding.learnMore.setOnClickListener {
            launchUri(
                this,
                "https://support.vendor.example/future-updates/enable-pbr/".toUri()
            )
        }


        // An enabled callback with an empty handler takes every back press, so back does nothing
        // here and only the dismiss button closes the screen.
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

        // Shown on the main thread before loading starts; each path in startLoadingNativeAds that
        // gives up stops and hides it again.
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        // Runs off the main thread, which is why startLoadingNativeAds changes views only through
        // runOnUiThread.
        Thread {
            applicationScope(this)
            startLoadingNativeAds()
        }.start()
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED; initializing the
     * property during construction meets that.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private val fileExplorerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { result ->
            if (hasWritableVolume(this)) {

            } else {
                // Reached only when hasWritableVolume returns false; getExternalStorageDirectories
                // runs afterwards in both cases.
                launchAccessSettingActivity(Uri.parse(result.toString()))
            }
            getExternalStorageDirectories(this)



        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
            }
        }
        // super is called for every request code, so the base class still sees results that this
        // method does not match.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun startLoadingNativeAds() {

        // Returns without touching the views, so the shimmer keeps running while a full-screen ad
        // is up.
        if (isAdShowingFullScreen) return
        // Any one of these ends the load and hides the placeholder: adsStatus is false, there is
        // no network, or isSubscription returns true.
        if (adManager.adsStatus == false || !isNetworkAvailable(this) || isSubscription(this)) {
            runOnUiThread {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
            }

            return


        }

        // Each element is the inverse of its adManager flag; for example, appOpenEnableDisable =
        // true gives first = false.
        val listClass = Triple(
            first = !adManager.appOpenEnableDisable,
            second = !adManager.backgroundSplashEnableDisable,
            third = !adManager.bannerSplashEnableDisable
        )

        val showNativeAdPairList = adManager.showNativeAdPairList


        when {
            // Only the first value of showNativeAdPairList decides whether a native ad is tried,
            // but the whole value is still passed to loadAndPopulateNativeAd.
            showNativeAdPairList.first -> {
                if (adManager.adsAdmobAccountID.isNotEmpty() && !adManager.isJsonBlank) {
                    // Because break follows the call, loadAndPopulateNativeAd runs at most once,
                    // with the first entry reached while the network is up; if the network is down
                    // for every entry, the loop ends with the shimmer still running.
                    for (entry in adManager.jsonEntetyAdmobAccountId.entries) {
                        if (!isNetworkAvailable(this)) {
                            continue


                        }

                        val adIDNative = entry.value
                        try {
                            // No new load is started when isAdDownloadedNative is already set.
                            if (isAdDownloadedNative) {
                                break
                            }
                            loadAndPopulateNativeAd(
                                adUnitIdMain = adIDNative,
                                adContainer = adContainer,
                                shimmerView = shimmerLayout,
                                activity = this,
                                showNativeAdPairList = showNativeAdPairList,
                                listClass = listClass,
                                show300BelowLogic = false

                            )
                            break

                        } catch (_: ClassCastException) {

                        }
                    }
                } else {

                    if (!isNetworkAvailable(this)) {

                    } else {
                        // With no account ID or a blank ID map, the bundled ph_splash_native
                        // resource is the only ID tried.
                        val adIDNative = this.getString(R.string.ph_splash_native)
                        try {

                            loadAndPopulateNativeAd(
                                adUnitIdMain = adIDNative,
                                adContainer = adContainer,
                                shimmerView = shimmerLayout,
                                activity = this,
                                showNativeAdPairList = showNativeAdPairList,
                                listClass = listClass,
                                show300BelowLogic = false
                            )

                        } catch (_: ClassCastException) {

                        }
                    }

                }

            }

            else -> {
                // Posted to the main thread because this method runs on the background thread.
                runOnUiThread {
                    shimmerLayout?.stopShimmer()
                    shimmerLayout?.visibility = View.GONE
                }

            }

        }
    }


}
