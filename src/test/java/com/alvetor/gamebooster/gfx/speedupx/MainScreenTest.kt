/*
 * Robolectric tests of MainActivity's behaviour as seen from its real layout. Clicks are made on
 * real views and checked through the next started intent, and dialogs are found through
 * ShadowDialog. MainActivity keeps static state: resumeCount drives the rating dialog, alongside
 * instance and the AdManager interstitial cache, so these are cleared before and after each test.
 * StandIn.failLoads picks whether banner, native and interstitial loads succeed. Permission
 * answers are fed back through the activity-result path the platform itself uses.
 */
package com.alvetor.gamebooster.gfx.speedupx

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import ads.AdManager
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SettingsActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The jobs of MainActivity, from the real screen. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The platform's action for the runtime-permission request screen; starting an intent with it
     * shows that a request was made.
     */
    private val REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS"

    @Before
    fun reset() {
        // resumeCount is static and decides when the rating dialog appears, so it must start at
        // zero for every test.
        MainActivity.resumeCount = 0
        MainActivity.instance = null
        AdManager.interstitialAd = null
        StandIn.failLoads = false
    }

    @After
    fun clear() = reset()

    private fun settle() = repeat(20) {
        Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Granting POST_NOTIFICATIONS up front stops the screen from asking. Passing false leaves it
     * ungranted, so launching triggers the request.
     */
    private fun launch(granted: Boolean = true): ActivityController<MainActivity> {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Clicks, then consumes and returns the next started intent, which is null when the click
     * started nothing.
     */
    private fun Activity.clicked(id: Int): Intent? {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun cardsOpenTheirScreensDirectlyAndEverySecondClickAfterTheInterstitial() {
        val a = launch().get()
        // The nav icon opens settings directly and is not part of the shared card counter.
        assertEquals(SettingsActivity::class.java.name, a.clicked(R.id.image_nav)!!.component!!.className)
        // The menu icon does not count; the four cards share one counter: odd clicks direct, even ones through the ad.
        for ((id, screen) in listOf(
            R.id.settings_icon to VersionSelectionActivity::class.java, R.id.card_game1 to ActiveCustomFileActivity::class.java,
            R.id.card_game2 to ActiveFixIssues::class.java, R.id.card_game3 to ShizukuActivity::class.java,
        )) {
            // The four cards share one click counter, and each card gets two clicks, so the parity
            // restarts at each card. Overall clicks 1, 3, 5 and 7 open directly, and 2, 4, 6 and 8
            // go through the interstitial.
            assertEquals(screen.name, a.clicked(id)!!.component!!.className)
            assertNull(a.clicked(id))
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading.isShowing)
            // 2000 ms is still inside the ad wait, so nothing has opened yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            assertNull("waits for the delay", shadowOf(a).nextStartedActivity)
            // Another 600 ms brings the total to 2600, past the wait. The settle then shows and
            // dismisses the ad, after which the card's screen opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); settle()
            assertFalse(loading.isShowing)
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun linksOpenInACustomTabPinnedToChromeWhenInstalled() {
        val a = launch().get()
        val games = a.clicked(R.id.card_check_update)!!
        assertEquals(Intent.ACTION_VIEW, games.action)
        assertEquals(a.gamezopUrl, games.dataString)
        // The session extra marks a Custom Tabs intent. With no browser package installed, the
        // intent is not pinned to one.
        assertTrue(games.hasExtra("android.support.customtabs.extra.SESSION"))
        assertNull(games.`package`)
        // Installs a Chrome package so the next link is pinned to it.
        shadowOf(a.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.chrome"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome"; enabled = true }
        })
        val quiz = a.clicked(R.id.card_play_game)!!
        assertEquals(a.quizUrl, quiz.dataString)
        assertEquals("com.android.chrome", quiz.`package`)
    }

    @Test
    fun bannerAndNativeAdLoadIntoTheirFramesAndTheShimmersHide() {
        val a = launch().get()
        settle()
        val banner = a.findViewById<LinearLayout>(R.id.bannerFrame)
        assertEquals(View.GONE, a.findViewById<View>(R.id.holder).visibility)
        assertEquals(View.VISIBLE, banner.visibility)
        val bannerView = banner.getChildAt(0) as AdView
        // StandIn.headline gives the text the tests expect for an ad of the given unit id.
        assertEquals(StandIn.headline(a.getString(R.string.banner_ad_unit_id)), (bannerView.getChildAt(0) as TextView).text)
        assertEquals(View.GONE, a.findViewById<View>(R.id.native_shimmer_container).visibility)
        val native = a.findViewById<ViewGroup>(R.id.native_frame).getChildAt(0) as NativeAdView
        assertEquals(StandIn.headline(a.getString(R.string.admob_id_new)), text(native, R.id.ad_headline))
        assertEquals("Stand-in native ad body", text(native, R.id.ad_body))
        assertEquals("Open", text(native, R.id.ad_call_to_action))
        assertTrue(native.isShown)
    }

    @Test
    fun failedLoadsHideTheAdSlotsAndTheCardStillOpensAfterTheDelay() {
        StandIn.failLoads = true
        val a = launch().get()
        settle()
        assertEquals(View.GONE, a.findViewById<View>(R.id.holder).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.bannerFrame).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.native_shimmer_container).visibility)
        // No NativeAdView is added to the frame when the native load fails.
        assertEquals(0, a.findViewById<ViewGroup>(R.id.native_frame).childCount)
        assertEquals(View.GONE, a.findViewById<View>(R.id.card_ad).visibility)
        a.clicked(R.id.card_game3)
        // The first click above opened the screen directly; this second click goes through the ad
        // path and starts nothing yet.
        assertNull(a.clicked(R.id.card_game3))
        // Three virtual seconds pass the wait; the screen opens even though no interstitial ever
        // loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(ShizukuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationPermissionIsRequestedAndDenialsLeadToRationaleOrSettingsDialog() {
        val post = Manifest.permission.POST_NOTIFICATIONS
        fun ask() = launch(granted = false).also {
            // Exactly one permission is requested, and the request screen is started.
            assertEquals(listOf(post), shadowOf(it.get()).lastRequestedPermission.requestedPermissions.toList())
            assertEquals(REQUEST, shadowOf(it.get()).nextStartedActivity.action)
        }
        fun MainActivity.deny(rationale: Boolean): Dialog {
            shadowOf(packageManager).setShouldShowRequestPermissionRationale(post, rationale)
            // The answer comes back as the system sends it, which also ends the pending request.
            val r = shadowOf(this).lastRequestedPermission
            // Delivers the denial the way the platform reports a permission result, under its
            // requestPermissions key and with the same request code. This also ends the pending
            // request.
            shadowOf(this).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, RESULT_OK,
                Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
            // Runs the result handler so the dialog it opens is showing before it is returned.
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        // Every dialog button must close its dialog.
        fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { assertFalse(isShowing) }
        fun Dialog.head() = text(window!!.decorView, R.id.dialog_head)
        // Rationale dialog: "allow" asks again; a denial without rationale then offers the app's settings.
        val a = ask().get()
        // With the rationale flag on, the notification-rationale dialog appears, and its positive
        // button starts a new request.
        var d = a.deny(rationale = true)
        assertEquals(a.getString(R.string.dialog_permission_notify_head), d.head())
        d.click(R.id.dialog_positive)
        assertEquals(REQUEST, shadowOf(a).nextStartedActivity.action)
        // With the rationale flag off, the settings dialog appears instead. Its positive button
        // opens this app's details page through a package: URI.
        d = a.deny(rationale = false)
        assertEquals(a.getString(R.string.dialog_permission_settings_head), d.head())
        d.click(R.id.dialog_positive)
        val settings = shadowOf(a).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + a.packageName, settings.dataString)
        // The other button of either dialog only dismisses it.
        for (rationale in listOf(true, false)) {
            val b = ask().get()
            b.deny(rationale).click(R.id.dialog_negative)
            assertNull(shadowOf(b).nextStartedActivity)
        }
        // After the request, resumes are not counted: no rating dialog.
        val shown = ShadowDialog.getShownDialogs().size
        ask().pause().resume().pause().resume()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun ratingDialogShowsOnceOnTheSecondResumeAndFollowsTheStars() {
        val c = launch()
        // The first resume shows nothing; the pause and resume make the second one, which shows
        // the dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        c.pause().resume()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        val bar = d.findViewById<RatingBar>(R.id.rating_bar)
        val feedback = d.findViewById<View>(R.id.rating_feedback)
        // 2 stars shows the third text pair and the feedback box; 4 and 5 stars show the second
        // and first pairs, with the box hidden.
        for ((stars, title, message, box) in listOf(
            listOf(2f, R.string.rating_text_3, R.string.rating_description_3, View.VISIBLE),
            listOf(4f, R.string.rating_text_2, R.string.rating_description_2, View.GONE),
            listOf(5f, R.string.rating_text_1, R.string.rating_description_1, View.GONE),
        )) {
            // listOf with mixed element types gives List<Any>, so each destructured value needs a
            // cast.
            bar.rating = stars as Float
            assertEquals(c.get().getString(title as Int), text(d.window!!.decorView, R.id.rating_title))
            assertEquals(c.get().getString(message as Int), text(d.window!!.decorView, R.id.rating_message))
            assertEquals(box, feedback.visibility)
        }
        d.findViewById<View>(R.id.rating_close).performClick()
        assertFalse(d.isShowing)
        assertNull(shadowOf(c.get()).nextStartedActivity)
        c.pause().resume()
        // A new MainActivity shares the static resumeCount, so neither it nor another resume on
        // the old one shows the dialog again; one dialog in total.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun ratingSubmitOpensTheStoreForHighRatingsAndAFeedbackMailForLowOnes() {
        fun submit(stars: Float): Pair<Intent, Dialog> {
            // Resets the static count so each launch shows the dialog again on its second resume.
            MainActivity.resumeCount = 0
            val a = launch().pause().resume().get()
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<RatingBar>(R.id.rating_bar).rating = stars
            d.findViewById<View>(R.id.rating_submit).performClick()
            assertFalse(d.isShowing)
            return shadowOf(a).nextStartedActivity to d
        }
        val store = submit(4f).first
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        // The store intent carries exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK, store.flags)
        val chooser = submit(2f).first
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Feedback : Game Booster user", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The rating is written with two decimals, so 2f gives 2.00.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("==>> 2.00 Star Rating <<=="))
        // With no app for the store link, the tap still closes the dialog.
        shadowOf(app).checkActivities(true)
        submit(5f)
    }

    @Test
    fun backLeavesTheApp() {
        val a = launch().get()
        // Back on the main screen finishes it instead of going to another screen.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
