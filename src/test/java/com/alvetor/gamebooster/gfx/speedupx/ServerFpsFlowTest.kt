/*
 * Drives the version picker, FPS picker and apply screen under Robolectric. It checks that each
 * click waits for the interstitial before starting the next screen, that the right extras go with
 * it, and that native ads show only when online and not subscribed. Every test first resets shared
 * global state: the interstitial held by AdManager, StandIn.failLoads, the full-screen and native
 * flags, subscribed and the network. These live outside any activity and would otherwise leak from
 * one test into the next. settle mixes short real sleeps with virtual main-looper time so
 * background ad work can post its answers, and clickThroughAd and settled both build on it.
 */
package com.alvetor.gamebooster.gfx.speedupx

import ads.AdManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.isAdDownloadedNative
import com.alvetor.gamebooster.gfx.speedupx.screens.isAdShowingFullScreen
import com.alvetor.gamebooster.gfx.speedupx.screens.subscribed
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.StandIn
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The version picker, FPS picker and apply screen, driven through the real screens. */
@RunWith(RobolectricTestRunner::class)
class ServerFpsFlowTest {

    @Before
    fun reset() {
        // Nulling the held interstitial keeps an ad loaded in an earlier test from carrying over
        // into this one.
        AdManager.interstitialAd = null
        StandIn.failLoads = false
        isAdShowingFullScreen = false
        isAdDownloadedNative = false
        subscribed = false
        // A test that went offline leaves the connectivity shadow changed, so every test starts
        // online again.
        setNetwork(online = true)
    }

    /**
     * Puts the ad flags back even when a test fails midway; the full-screen flag and the network
     * are reset only in reset.
     */
    @After
    fun tearDown() {
        StandIn.failLoads = false
        AdManager.interstitialAd = null
        isAdDownloadedNative = false
        subscribed = false
    }

    /** Lets the ad threads and posted answers run: at least 20 rounds, up to 200 while [until] is false. */
    private fun settle(until: () -> Boolean = { true }) {
        // The first 20 rounds always run, whatever until says. After that the loop goes on while
        // until is false and stops once round reaches 200, so at most 199 rounds run. Example: if
        // until is already true, exactly 20 rounds run, about 0.5 s of real time and 10 s of
        // virtual time.
        var round = 0
        while (round++ < 20 || (!until() && round < 200)) {
            // The real sleep gives ad loads on other threads time to finish and post to the main
            // looper; idleFor then runs those posts and moves the virtual clock on by 500 ms.
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * Waits until the activity's shimmer view is GONE, which the tests below expect in every case:
     * ad shown, failed or skipped. The !! makes a screen without a shimmer view fail with a
     * NullPointerException.
     */
    private fun <T : Activity> settled(activity: T, shimmer: T.() -> View?): T = activity.also { settle { it.shimmer()!!.visibility == View.GONE } }

    private fun setNetwork(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        // Online gets a capabilities object with the Wi-Fi transport; offline keeps the same
        // active network but with no transport at all.
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * setup takes the activity through create, start and resume, so its click wiring and ad loads
     * have begun by the time it is returned; extras is applied to the launching intent first.
     */
    private fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()

    /**
     * SERVER_NAME is the same key the version screen puts on the intent it starts.
     */
    private fun fps(server: String) = start(FpsSelectionActivity::class.java) { putExtra("SERVER_NAME", server) }

    /** Clicks [id]; nothing may happen before the interstitial's 2.5 s, then the ad runs its course. */
    private fun clickThroughAd(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // 2000 ms of virtual time is less than the interstitial's 2.5 s, so a started screen or a
        // finish at this point means the click did not wait for the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertNull("acted before the ad", shadowOf(activity).peekNextStartedActivity())
        assertFalse("finished before the ad", activity.isFinishing)
        // settle lets the ad run out; the return is the next started activity, or null when the
        // click only finishes the screen.
        settle()
        // nextStartedActivity consumes the recorded intent, unlike peekNextStartedActivity above,
        // so a later call sees only newer starts.
        return shadowOf(activity).nextStartedActivity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun assertAdShown(shimmer: ShimmerFrameLayout?, container: LinearLayout?) {
        assertEquals(View.GONE, shimmer!!.visibility)
        // A single child in the container counts as the rendered ad; the !! fails the test if the
        // screen lacks either view.
        assertEquals(1, container!!.childCount)
    }

    @Test
    fun eachServerCardOpensFpsScreenWithItsLabelAfterTheAd() {
        // Each card is paired with the text view whose label should travel as SERVER_NAME; the
        // final assertion pins those labels to five names in card order.
        val cards = listOf(R.id.card_mark_one to R.id.text_one, R.id.card_mark_two to R.id.text_two,
            R.id.card_mark_three to R.id.text_three, R.id.card_mark_four to R.id.text_four, R.id.card_mark_five to R.id.text_five)
        val opened = cards.map { (card, label) ->
            val screen = start(VersionSelectionActivity::class.java)
            val next = clickThroughAd(screen, card)!!
            assertEquals(FpsSelectionActivity::class.java.name, next.component!!.className)
            assertEquals(text(screen, label), next.getStringExtra("SERVER_NAME"))
            next.getStringExtra("SERVER_NAME")
        }
        assertEquals(listOf("Global", "Korean", "BGMI", "Taiwan", "Vietnam"), opened)
    }

    @Test
    fun versionBackArrowFinishesThroughTheBackDispatcher() {
        val screen = start(VersionSelectionActivity::class.java)
        screen.findViewById<View>(R.id.image_nav).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fpsScreenTitleCloseAndSwallowedBack() {
        val screen = fps("Korean")
        assertEquals("Korean " + screen.getString(R.string.fps_settings), text(screen, R.id.title))
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertFalse("back must be swallowed", screen.isFinishing)
        screen.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fpsLevelsOpenApplyScreenWithLevelAndServerAfterTheAd() {
        // The button's label, not its id, arrives as LEVEL, and SERVER_NAME passes through
        // unchanged to UnlockDoneActivity.
        for ((button, level) in listOf(R.id.easy to "Easy", R.id.normal to "Normal", R.id.intermediator to "Intermediator")) {
            val next = clickThroughAd(fps("Taiwan"), button)!!
            assertEquals(UnlockDoneActivity::class.java.name, next.component!!.className)
            assertEquals(level, next.getStringExtra("LEVEL"))
            assertEquals("Taiwan", next.getStringExtra("SERVER_NAME"))
        }
    }

    @Test
    fun fpsNativeAdOnlyWhenOnlineAndNotSubscribed() {
        // Three screens in turn: online and unsubscribed shows the ad, while offline, and then
        // subscribed, both end with the shimmer hidden and the container empty.
        val online = settled(fps("Global")) { shimmerLayout }
        assertAdShown(online.shimmerLayout, online.adContainer)

        setNetwork(online = false)
        val offline = settled(fps("Global")) { shimmerLayout }
        assertEquals(View.GONE, offline.shimmerLayout!!.visibility)
        assertEquals(0, offline.adContainer!!.childCount)

        // Back online but with subscribed set, so the subscription alone must keep the ad out.
        setNetwork(online = true); subscribed = true
        val paid = settled(fps("Global")) { shimmerLayout }
        assertEquals(View.GONE, paid.shimmerLayout!!.visibility)
        assertEquals(0, paid.adContainer!!.childCount)
    }

    @Test
    fun fpsNativeAdFailureHidesShimmer() {
        // With failLoads set, the native load fails; the shimmer must still go away and nothing is
        // added to the container.
        StandIn.failLoads = true
        val screen = settled(fps("Global")) { shimmerLayout }
        assertEquals(View.GONE, screen.shimmerLayout!!.visibility)
        assertEquals(0, screen.adContainer!!.childCount)
    }

    @Test
    fun versionAndApplyScreensShowTheirNativeAds() {
        val version = settled(start(VersionSelectionActivity::class.java)) { shimmerLayout }
        assertAdShown(version.shimmerLayout, version.adContainer)
        val done = settled(start(UnlockDoneActivity::class.java)) { shimmerLayout }
        assertAdShown(done.shimmerLayout, done.adContainer)
    }

    @Test
    fun applyScreenCloseContinueAndLearnMore() {
        // The close arrow finishes at once without an ad; continue and learn more go through the
        // ad and then finish without starting any screen.
        val closed = start(UnlockDoneActivity::class.java)
        closed.findViewById<View>(R.id.image_nav).performClick()
        assertTrue(closed.isFinishing)

        for (id in listOf(R.id.text_continue, R.id.text_learn_more)) {
            val screen = start(UnlockDoneActivity::class.java)
            assertNull(clickThroughAd(screen, id))
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun newUserPathFromMainToApplyScreen() {
        // A user who allowed notifications, so the main screen starts no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // settle after start lets the main screen's startup work run before the click.
        val main = start(MainActivity::class.java); settle()
        // On the main screen the settings_icon view leads to VersionSelectionActivity.
        main.findViewById<View>(R.id.settings_icon).performClick(); settle()
        val toVersion = shadowOf(main).nextStartedActivity
        assertEquals(VersionSelectionActivity::class.java.name, toVersion.component!!.className)

        // Each next screen is built from the exact intent the previous one started, so extras pass
        // along as they do in the app.
        val version = Robolectric.buildActivity(VersionSelectionActivity::class.java, toVersion).setup().get()
        assertEquals(version.getString(R.string.choose_version), text(version, R.id.text_title))
        assertEquals("BGMI", text(version, R.id.text_three))
        // Card three carries the BGMI label checked just above, so that label becomes SERVER_NAME.
        val toFps = clickThroughAd(version, R.id.card_mark_three)!!

        val fps = Robolectric.buildActivity(FpsSelectionActivity::class.java, toFps).setup().get()
        // This compares against a literal, so it depends on the default English strings.
        assertEquals("BGMI FPS settings", text(fps, R.id.title))
        assertEquals("Normal", text(fps, R.id.normal))
        val toApply = clickThroughAd(fps, R.id.normal)!!
        assertEquals("Normal", toApply.getStringExtra("LEVEL"))
        assertEquals("BGMI", toApply.getStringExtra("SERVER_NAME"))

        val apply = Robolectric.buildActivity(UnlockDoneActivity::class.java, toApply).setup().get()
        assertEquals(apply.getString(R.string.done_title), text(apply, R.id.text_title))
        assertEquals(apply.getString(R.string.unlock_done_message), text(apply, R.id.text_done_title))
        assertEquals("Continue", text(apply, R.id.text_continue))
        // Continue starts nothing, so the returned intent is ignored and only the finish is
        // checked.
        clickThroughAd(apply, R.id.text_continue)
        assertTrue(apply.isFinishing)
    }
}
