/*
 * Robolectric tests that drive the ad layer (AdManager, AdRunnable, AdEventCallback,
 * AppOpenAdHolder) and the app's screens through both successful and failing ad loads. Each test
 * sets StandIn.failLoads to pick the outcome of every load, then pumps the main looper with
 * settle() so load callbacks and posted delays run. AdManager's caches and flags,
 * LanguageSelectionActivity.languageFlag and the process-wide ProcessLifecycle are static, so they
 * are reset before and after every test. Without that reset, one test's ad or lifecycle state
 * would carry into the next.
 */
package com.alvetor.gamebooster.gfx.speedupx

import ads.AdManager
import ads.AdRunnable
import ads.AdShownCallback
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdEventCallback
import app.ads.AppOpenAdHolder
import app.lifecycle.ProcessLifecycle
import callback.RewardListener
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuDoneActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date

/** The ad rules the screens rest on: interstitial, rewarded, app open, and failed native loads. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * An ad lifetime in milliseconds: 4 × 3600 × 1000 = 14,400,000. The app-open test checks
     * isAdAvailable against the edges of this window.
     */
    private val fourHours = 4 * 3600 * 1000L

    @Before
    fun setUp() = reset()

    @After
    fun tearDown() = reset()

    /**
     * Clears every static the tests write: the failure switch, both cached ads, the rewarded
     * loading flag, the pending reward and both dialog references. A dialog or ad left by an
     * earlier test could otherwise be taken for the current one.
     */
    private fun reset() {
        StandIn.failLoads = false
        AdManager.interstitialAd = null
        AdManager.proRewardedAd = null
        AdManager.proAdLoading = false
        AdManager.pendingReward = null
        AdManager.loadingDialog = null
        AdManager.activeDialog = null
        LanguageSelectionActivity.languageFlag = false
        // The process lifecycle is one object for the whole JVM: bring it back to "no activity started".
        ProcessLifecycle.instance.apply { registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); startedCounter = 0; resumedCounter = 0; pauseSent = true; stopSent = true }
    }

    /**
     * Runs 20 rounds of a 25 ms real sleep plus 500 ms of virtual looper time, about 0.5 s real
     * and 10 s virtual in all. That covers the 2.5 s interstitial wait and the splash countdown.
     * The real sleep gives work that does not run on the looper a chance to post its result before
     * the next idle.
     */
    private fun settle() = repeat(20) {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    // FpsSelectionActivity is always opened with the chosen server's name.
    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("SERVER_NAME", "Asia")).setup().get()

    /**
     * Depth-first walk of the view tree. A ShimmerFrameLayout is matched before the ViewGroup
     * branch, so its own children are not searched. A plain view adds nothing.
     */
    private fun shimmers(view: View): List<ShimmerFrameLayout> = when (view) {
        is ShimmerFrameLayout -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { shimmers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun interstitialRunsCallbackAtOnceWhenNoneLoaded_elseShowsItThenRunsCallbackAndReloads() {
        // A bare AppCompatActivity, so only AdManager's code reacts to the calls below.
        val activity = start(AppCompatActivity::class.java)
        var actions = 0
        val callback = object : AdShownCallback { override fun onAction() { actions++ } }

        // No ad can load: after the 2.5 s wait the loading dialog closes and the callback runs, the cache stays empty.
        StandIn.failLoads = true
        AdManager.showAdWithDelay(activity, callback)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // 2400 ms is just under the 2.5 s wait, so the callback must not have run yet; settle()
        // then carries time past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400))
        assertEquals(0, actions)
        settle()
        assertEquals(1, actions)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(AdManager.interstitialAd)

        // The failed load left nothing cached, so the next call loads again; that ad is shown, the callback runs
        // once it is dismissed, and a fresh ad is cached in its place.
        StandIn.failLoads = false
        AdManager.showAdWithDelay(activity, callback)
        // After 100 ms the load has answered and the ad is cached, but the callback still waits
        // for that ad to be dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val loaded = AdManager.interstitialAd
        assertNotNull(loaded)
        assertEquals(1, actions)
        settle()
        assertEquals(2, actions)
        assertNotNull(AdManager.interstitialAd)
        // Dismissal triggers a new load, so the cache now holds a different object from the one
        // that was shown.
        assertNotSame(loaded, AdManager.interstitialAd)
    }

    @Test
    fun rewardedLoad_proAdLoadingClearsOnBothOutcomes_failureEndsPendingRewardOnce() {
        // ShizukuActivity is the screen whose reward flow ends in ShizukuDoneActivity; the settle
        // lets its own startup loads finish first.
        val shizuku = start(ShizukuActivity::class.java)
        settle()
        AdManager.loadRewardedAd(shizuku)
        // The flag is set synchronously, before the looper has run the load.
        assertTrue(AdManager.proAdLoading)
        settle()
        assertFalse(AdManager.proAdLoading)
        val cached = AdManager.proRewardedAd
        assertNotNull(cached)
        AdManager.loadRewardedAd(shizuku) // a cached ad suppresses the request
        assertFalse(AdManager.proAdLoading)
        assertSame(cached, AdManager.proRewardedAd)

        AdManager.proRewardedAd = null
        StandIn.failLoads = true
        // A pending reward is set so the failure path has one to end.
        AdManager.pendingReward = RewardListener(shizuku, 11)
        AdManager.loadRewardedAd(shizuku)
        settle()
        assertFalse(AdManager.proAdLoading)
        assertNull(AdManager.proRewardedAd)
        assertNull(AdManager.pendingReward)
        assertEquals(ShizukuDoneActivity::class.java.name, shadowOf(shizuku).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the intent it returns, so a null here proves the done screen
        // was started exactly once.
        assertNull(shadowOf(shizuku).nextStartedActivity)
    }

    @Test
    fun rewardedShow_earnedKeepsPendingAndReloads_earlyDismissalOrNoAdEndsAndClearsIt() {
        val shizuku = start(ShizukuActivity::class.java)
        settle()
        // Each check consumes the next started intent, so it sees only starts made since the
        // previous check.
        fun doneScreenOpened() =
            shadowOf(shizuku).nextStartedActivity?.component?.className == ShizukuDoneActivity::class.java.name

        // Earned: the done screen opens, pendingReward stays set (as the code says) and a new ad is loaded.
        AdManager.loadRewardedAd(shizuku)
        settle()
        val shown = AdManager.proRewardedAd
        val pending = RewardListener(shizuku, 11)
        AdManager.pendingReward = pending
        AdRunnable(shizuku).run()
        settle()
        assertTrue(doneScreenOpened())
        assertSame(pending, AdManager.pendingReward)
        assertNotNull(AdManager.proRewardedAd)
        assertNotSame(shown, AdManager.proRewardedAd)
        assertFalse(AdManager.proAdLoading)

        // Dismissed before the reward: "Reward Fail", the done screen, pendingReward cleared, a reload requested.
        AdManager.proRewardedAd = null
        // Calling the dismissal hook directly, with no reward earned, is the early-dismissal case.
        // Because the cache was emptied just before, the reload request shows up as proAdLoading
        // being true.
        AdEventCallback(shizuku, AdRunnable(shizuku), 2).onAdDismissedFullScreenContent()
        assertEquals("Reward Fail", ShadowToast.getTextOfLatestToast())
        assertTrue(doneScreenOpened())
        assertNull(AdManager.pendingReward)
        assertTrue(AdManager.proAdLoading)
        // Lets that reload finish so it does not answer during the next step.
        settle()

        // No ad to show: the flow ends with the done screen at once and the reward is cleared.
        AdManager.proRewardedAd = null
        AdManager.pendingReward = pending
        // No settle: with nothing cached, the end of the flow happens synchronously inside run().
        AdRunnable(shizuku).run()
        assertTrue(doneScreenOpened())
        assertNull(AdManager.pendingReward)
    }

    @Test
    fun appOpenHolder_loadsOnceAtATime_keepsAnAdFourHours_retriesAfterFailure() {
        val context = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        // A fresh holder, separate from the application's, so activity lifecycle events cannot
        // load into it.
        val holder = AppOpenAdHolder()
        holder.loadAd(context)
        holder.loadAd(context) // ignored while the first load is in flight
        assertTrue(holder.loading)
        // Runs at most 50 tasks, one at a time, stopping as soon as an ad arrives. The state is
        // caught right after the first answer, before any later answer could land.
        repeat(50) { if (holder.ad == null && !looper.isIdle) looper.runOneTask() }
        val first = holder.ad
        assertNotNull(first)
        settle()
        assertSame(first, holder.ad) // a second answer would have replaced it
        assertFalse(holder.loading)

        holder.loadAd(context) // a fresh ad blocks another load
        settle()
        assertSame(first, holder.ad)
        // Age = 14,400,000 − 60,000 = 14,340,000 ms, one minute inside the window, so the ad is
        // available. The next line sets the age to 14,400,001 ms, one ms past the window, so it is
        // not.
        holder.loadTime = Date().time - fourHours + 60_000
        assertTrue(holder.isAdAvailable())
        holder.loadTime = Date().time - fourHours - 1
        assertFalse(holder.isAdAvailable())
        // An expired ad no longer blocks a load, so this one replaces it.
        holder.loadAd(context)
        settle()
        assertNotSame(first, holder.ad)
        assertTrue(holder.isAdAvailable())

        // A failed load frees the holder so the next call can try again.
        StandIn.failLoads = true
        // Drops the fresh ad so the load below is not blocked by it.
        holder.ad = null
        holder.loadAd(context)
        settle()
        assertFalse(holder.loading)
        assertNull(holder.ad)
        StandIn.failLoads = false
        holder.loadAd(context)
        settle()
        assertNotNull(holder.ad)
    }

    @Test
    fun appOpenAdIsShownOnReturnToForeground() {
        // Reads the application's private holder by reflection, so the test watches the same
        // object the app uses.
        val field = MyApplication::class.java.getDeclaredField("appOpenAdManager").apply { isAccessible = true }
        val holder = field.get(RuntimeEnvironment.getApplication()) as AppOpenAdHolder
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        settle() // first start: no ad yet, so one is loaded
        val first = holder.ad
        assertNotNull(first)

        // Stopping the only activity sends the process to the background.
        controller.pause().stop()
        settle() // the app goes to the background
        assertSame(first, holder.ad)
        controller.start()
        val looper = shadowOf(Looper.getMainLooper())
        // Steps one task at a time until showing turns true; a full settle would show and dismiss
        // the ad before the flag could be seen.
        repeat(50) { if (!holder.showing && !looper.isIdle) looper.runOneTask() }
        assertTrue(holder.showing) // the ad went up on the way back
        settle()
        // Shown and dismissed: the shown ad is dropped, another one loaded, nothing left on screen.
        assertFalse(holder.showing)
        assertNotNull(holder.ad)
        assertNotSame(first, holder.ad)
    }

    @Test
    fun failedNativeLoadHidesEveryScreensShimmer_andSplashStillMovesOn() {
        StandIn.failLoads = true
        // Every screen listed here carries a native ad slot with a shimmer placeholder.
        val screens = listOf(
            ActiveCustomFileActivity::class.java, ActiveFixIssues::class.java, FpsSelectionActivity::class.java,
            LanguageSelectionActivity::class.java, MainActivity::class.java, SelectGameActivity::class.java,
            ShizukuActivity::class.java, UnlockDoneActivity::class.java, VersionSelectionActivity::class.java,
        )
        for (screen in screens) {
            val activity = start(screen)
            settle()
            val found = shimmers(activity.window.decorView)
            // Each screen must have at least one shimmer, or the check below would pass on an
            // empty list.
            assertTrue(screen.simpleName, found.isNotEmpty())
            // isShown is false when either the shimmer or any ancestor is hidden, so both ways of
            // hiding pass.
            found.forEach { assertFalse(screen.simpleName, it.isShown || it.isShimmerStarted) }
        }

        val splash = start(SplashScreenActivity::class.java)
        settle()
        shimmers(splash.window.decorView).forEach { assertFalse(it.isShown || it.isShimmerStarted) }
        // Six virtual seconds carry the splash past its countdown, even though its ad never
        // loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(LanguageSelectionActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
