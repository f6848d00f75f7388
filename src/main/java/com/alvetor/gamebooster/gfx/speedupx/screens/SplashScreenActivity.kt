/*
 * Shows the splash layout and applies the saved language, falling back to en-GB when none is
 * stored. It then sets up window insets and blocks touches on the window. Next it starts a shimmer
 * placeholder and a background thread, and posts a runnable on the progress bar after 800 ms.
 * startCountdown posts a runnable to the main looper after splashDurationMillis and starts a
 * countdown timer. goToNext opens LanguageSelectionActivity at most once, guarded by navigated.
 * After any pause, onResume navigates at once and restores touch input.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import adlayout.AdLayoutBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.SplashCountdownTimer
import app.ui.SplashStartRunnable
import androidx.appcompat.app.AppCompatActivity
import base.PreferenceStore
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import delayed.DelayedStartRunnable
import androidx.core.view.SoftwareKeyboardControllerCompat
import locale.LanguageCodes
import app.library.TypedDelegate
import views.InsetsController
import views.ViewFinder
import androidx.core.view.WindowCompat

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Built from the root layout and the progress bar. Its progressDeterminate is cast back to
     * ProgressBar both here and in startCountdown.
     */
    lateinit var binding: TypedDelegate

    /**
     * Set in onPause and never reset, so every resume after the first pause takes the navigation
     * branch in onResume.
     */
    var paused = false
    /**
     * Guards goToNext so repeated calls start the next screen at most once.
     */
    var navigated = false
    /**
     * Used both as the delay for the runnable that startCountdown posts and as the total handed to
     * the countdown timer. 5000 ms is five seconds.
     */
    val splashDurationMillis = 5000L
    @JvmField
    var progress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate and check the required child views
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<View>(R.id.ad_layout, view) ?: throw missingView(R.id.ad_layout)
        AdLayoutBinding.bindNativeLayout(adLayout)
        ViewFinder.findChildViewById<ImageView>(R.id.splash_logo, view) ?: throw missingView(R.id.splash_logo)
        ViewFinder.findChildViewById<RelativeLayout>(R.id.splash_bottom, view) ?: throw missingView(R.id.splash_bottom)
        val progressBar = ViewFinder.findChildViewById<ProgressBar>(R.id.progress_determinate, view) ?: throw missingView(R.id.progress_determinate)
        ViewFinder.findChildViewById<TextView>(R.id.splash_title, view) ?: throw missingView(R.id.splash_title)

        val layout = view as ConstraintLayout
        binding = TypedDelegate(layout, progressBar)
        setContentView(layout)
        Log.d("TTT", "onCreate() called")

        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
        // Because a non-null default is supplied, !! does not throw here. A missing key yields "",
        // which falls back to en-GB below.
        val savedLang = prefs.getString("lanuguage_selected", "")!!
        val locale = LanguageCodes.resolveLanguage(
            if (savedLang.isEmpty()) "en-GB" else savedLang
        )
        PreferenceStore.applyLocale(locale)

        // Lets content draw behind the system bars. The InsetsController calls below then handle
        // the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val root = SoftwareKeyboardControllerCompat(window.decorView.findViewById<View>(android.R.id.content))
        // window insets controller per API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // API 35 (Android 15)
            // From API 30 up, the controller gets 1 as its last argument; below that it gets 0.
            // Every branch calls prepareInsets before applyInsets.
            InsetsController(window, root, 1).apply {
                prepareInsets()
                applyInsets()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30
            InsetsController(window, root, 1).apply {
                prepareInsets()
                applyInsets()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // API 26
            InsetsController(window, root, 0).apply {
                prepareInsets()
                applyInsets()
            }
        } else {
            InsetsController(window, root, 0).apply {
                prepareInsets()
                applyInsets()
            }
        }

        // ignore touches while the splash is showing
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        Log.d("Testing", "startLoadingNativeAds() called")

        // These fields are declared at the bottom of the class. They are null until this point and
        // stay null if the ids are absent from the layout.
        shimmerLayout = findViewById(R.id.shimmer_facebook_native)
        adContainer = findViewById(R.id.ad_container_main_native)

        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()

        // The thread runs off the main thread. postDelayed on the progress bar runs its runnable
        // on the main thread 800 ms later.
        Thread(SplashStartRunnable(this, 0)).start()
        (binding.progressDeterminate as ProgressBar).postDelayed(DelayedStartRunnable(this, 8), 800)

    }



    fun startCountdown() {
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper runs the runnable on the main thread 5000 ms after this call,
        // separately from the timer below.
        handler.postDelayed(SplashStartRunnable(this, 1), splashDurationMillis)
        (binding.progressDeterminate as ProgressBar).progress = progress
        // The timer gets this activity and the same 5000 ms total.
        val timer = SplashCountdownTimer(this, splashDurationMillis)
        timer.start()
    }

    fun goToNext() {
        // Second and later calls return here, so onResume and any other caller cannot start
        // LanguageSelectionActivity twice.
        if (navigated) return
        navigated = true

        Log.d("TTT", "goToNext() called")
        // Set before startActivity, so the flag is already true when the next screen starts.
        LanguageSelectionActivity.languageFlag = true
        startActivity(Intent(this, LanguageSelectionActivity::class.java))
        // Removes the splash from the back stack, so pressing back on the next screen does not
        // return here.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        Log.d("TTT", "onResume() called")
        Log.d("TTT", "onResume() isPaused = $paused")

        // After a pause, coming back to the screen navigates immediately instead of waiting for
        // the countdown.
        if (paused) {
            goToNext()
            // Clears the FLAG_NOT_TOUCHABLE that onCreate set, restoring input to the window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            finish()
        }
    }


    /**
     * Public and nullable. These stay null until onCreate assigns them.
     */
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null


}
