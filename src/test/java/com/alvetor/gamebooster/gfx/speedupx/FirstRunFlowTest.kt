/*
 * Robolectric tests of the first-run path: the application's activity hooks and app-open ad, the
 * splash, the language list, the game grid and the four-page intro. Each step's next screen is
 * read from the started-activity queue, and first-run progress is kept in the APP_PREFS
 * preferences. The tests set that progress directly to steer routing (IS_GAME_SELECTED, INTRO, the
 * saved language). LanguageSelectionActivity.languageFlag marks a language screen opened during
 * first run, so it is reset around every test. The app-wide locale and the process lifecycle
 * singleton are reset as well, so one test's state does not reach the next.
 */
package com.alvetor.gamebooster.gfx.speedupx

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdEventCallback
import app.ads.AppOpenAdHolder
import app.lifecycle.ProcessLifecycle
import com.alvetor.gamebooster.gfx.speedupx.screens.IntroFpsActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity
import com.google.android.gms.ads.StandIn
import events.EventHub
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The first-run flow, application start, splash, language, game grid, intro. */
@RunWith(RobolectricTestRunner::class)
class FirstRunFlowTest {
    /**
     * Getters, so each use reads the current application instead of one captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is Context.MODE_PRIVATE; this is the file the screens read and write their first-run
     * flags in.
     */
    private val prefs get() = app.getSharedPreferences("APP_PREFS", 0)
    /**
     * The headline the tests expect a loaded native ad for the admob_id_new unit to show.
     */
    private val headline get() = "Test ad " + app.getString(R.string.admob_id_new)

    @Before
    fun reset() {
        // The process lifecycle is one object for the whole JVM: back to "no activity started".
        ProcessLifecycle.instance.apply {
            startedCounter = 0; resumedCounter = 0; pauseSent = true; stopSent = true
            // ON_STOP is sent only if the registry has reached STARTED, so a registry that is
            // already stopped is left as it is.
            if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        StandIn.failLoads = false
        LanguageSelectionActivity.languageFlag = false
    }

    @After
    fun cleanUp() {
        StandIn.failLoads = false
        LanguageSelectionActivity.languageFlag = false
        // Clears the per-app locale so a language chosen in one test does not show in the next
        // one's locale checks.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    private fun settle() = repeat(20) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * Collects TextView texts in depth-first layout order, so first() is the topmost text in a
     * row.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Comma-joined BCP 47 tags of the app locales, or an empty string when none are set.
     */
    private fun appLocales() = AppCompatDelegate.getApplicationLocales().toLanguageTags()

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, and throws if
     * the field is not there.
     */
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Consumes the queued intent it returns, so repeated calls walk through the starts in order
     * and give null once none are left.
     */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    // ---- MyApplication ----

    @Test
    fun applicationForcesPortraitRecordsStartAndShowsOrLoadsAppOpenAdOnReturn() {
        val holder = field(app, "appOpenAdManager") as AppOpenAdHolder
        // The first foreground load is made to fail, so the next steps can check the retry.
        StandIn.failLoads = true
        val c = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup()
        // The application itself forces portrait and records the current activity on every
        // activity it sees.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, c.get().requestedOrientation)
        assertSame(c.get(), field(app, "currentActivity"))
        settle()
        assertNull(holder.ad); assertFalse(holder.loading) // the first foreground load failed
        StandIn.failLoads = false

        c.pause().stop(); settle(); c.restart().resume() // back in front, no ad yet: loads one
        assertTrue(holder.loading)
        settle()
        // The load started on return must have produced an ad, or the test fails here.
        val ad = holder.ad!!

        c.pause().stop(); settle(); c.restart().resume() // back in front with an ad: shows it
        // The ad's full-screen callback being an AdEventCallback shows it was handed to the show
        // path.
        assertTrue(ad.fullScreenContentCallback is AdEventCallback)
        settle() // shown, dismissed, and the next one loaded
        assertFalse(holder.showing)
        assertNotSame(ad, holder.ad); assertNotNull(holder.ad)
    }

    // ---- Splash ----

    @Test
    fun splashAppliesSavedLanguageBlocksTouchesAndMovesOnOnceAfterFiveSeconds() {
        val c = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = c.get()
        // With no saved language, the splash applies en-GB.
        assertEquals("en-GB", appLocales())
        // Touches stay blocked while the splash waits.
        assertTrue(splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(started(splash)) // still waiting
        settle() // ad shown, then the 5 s countdown
        assertTrue(texts(splash.adContainer).contains(headline))
        assertEquals(LanguageSelectionActivity::class.java.name, started(splash)!!.component!!.className)
        assertTrue(LanguageSelectionActivity.languageFlag)
        assertTrue(splash.isFinishing)
        // A pause and resume after leaving must not start the next screen again.
        c.pause().resume(); settle()
        assertNull(started(splash)) // exactly once

        // The saved language that the next splash must apply before anything else.
        prefs.edit().putString("lanuguage_selected", "fr-FR").commit()
        StandIn.failLoads = true // a failed ad load moves on too
        val second = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals("fr-FR", appLocales())
        settle()
        assertEquals(LanguageSelectionActivity::class.java.name, started(second)!!.component!!.className)
    }

    @Test
    fun splashLeavesAtOnceOnResumeAfterPause() {
        val c = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // An immediate pause and resume skips the wait: the splash leaves at once and clears
        // FLAG_NOT_TOUCHABLE.
        c.pause().resume()
        assertEquals(LanguageSelectionActivity::class.java.name, started(c.get())!!.component!!.className)
        assertTrue(LanguageSelectionActivity.languageFlag)
        assertEquals(0, c.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        settle()
        assertNull(started(c.get())) // the countdown does not start it again
    }

    // ---- Language ----

    private fun openLanguage(): LanguageSelectionActivity =
        Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get().also { settle() }

    /**
     * findViewHolderForAdapterPosition is null for a row that is not laid out, so the !! fails the
     * test instead of clicking nothing.
     */
    private fun LanguageSelectionActivity.tapRow(position: Int) =
        recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.language_container).performClick()

    private fun LanguageSelectionActivity.save() = findViewById<View>(R.id.done_button).performClick()

    @Test
    fun languageListTapAndSaveOnFirstRunOpenTheGameGrid() {
        // Set as the splash would set it, marking a first-run visit.
        LanguageSelectionActivity.languageFlag = true
        val screen = openLanguage()
        // Twelve languages, with English in the first row.
        assertEquals(12, screen.recyclerView!!.adapter!!.itemCount)
        assertEquals("English", texts(screen.recyclerView!!.getChildAt(0)).first())
        assertTrue(texts(screen.container).contains(headline))

        // Saving with no row tapped only shows a toast; it neither navigates nor writes a
        // preference.
        screen.save() // no choice yet
        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast())
        assertNull(started(screen))
        assertFalse(prefs.contains("lanuguage_selected"))

        screen.tapRow(2)
        assertTrue(screen.selectionMade)
        // Row 2 maps to es-ES.
        assertEquals("es-ES", screen.languageCode)
        screen.save()
        assertEquals("es-ES", prefs.getString("lanuguage_selected", null))
        assertEquals("es-ES", appLocales())
        assertEquals(SelectGameActivity::class.java.name, started(screen)!!.component!!.className)
        assertTrue(screen.isFinishing)
        // Saving on first run clears the flag, so a later visit counts as one from settings.
        assertFalse(LanguageSelectionActivity.languageFlag)
    }

    @Test
    fun languageSaveRoutesByFirstRunState() {
        // Each call opens a new language screen. Preferences set earlier in the test stay, so the
        // calls see growing first-run progress.
        fun saveFrom(flag: Boolean): Intent {
            LanguageSelectionActivity.languageFlag = flag
            val screen = openLanguage()
            screen.tapRow(0)
            screen.save()
            return started(screen)!!
        }
        // A game chosen but no intro seen yet routes to the intro.
        prefs.edit().putBoolean("IS_GAME_SELECTED", true).commit()
        assertEquals(IntroFpsActivity::class.java.name, saveFrom(true).component!!.className)
        // INTRO = 1 marks the intro as done, so first-run saving now skips to Main with the
        // skip_wait extra.
        prefs.edit().putInt("INTRO", 1).commit()
        val main = saveFrom(true)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("skip_wait", main.getStringExtra("skip_wait"))
        // Opened later (from settings, no flag): straight back to Main.
        val fromSettings = saveFrom(false)
        assertEquals(MainActivity::class.java.name, fromSettings.component!!.className)
        assertNull(fromSettings.getStringExtra("skip_wait"))
    }

    @Test
    fun languageBackFinishes() {
        val byButton = openLanguage()
        byButton.findViewById<View>(R.id.back_button).performClick()
        assertTrue(byButton.isFinishing)
        val byKey = openLanguage()
        byKey.onBackPressedDispatcher.onBackPressed()
        assertTrue(byKey.isFinishing)
        assertNull(started(byKey))
    }

    // ---- Game grid ----

    @Test
    fun gameGridShowsSixGamesTogglesAndContinues() {
        val screen = Robolectric.buildActivity(SelectGameActivity::class.java).setup().get()
        settle()
        val grid = screen.findViewById<RecyclerView>(R.id.recycler)
        // Six games in three columns, so the grid shows two rows.
        assertEquals(6, grid.adapter!!.itemCount)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertTrue(texts(screen.adContainer).contains(headline))
        // The title view is the control that continues from the grid.
        val title: View = screen.binding.titleView

        title.performClick() // nothing chosen
        assertEquals("Please select at least one game", ShadowToast.getTextOfLatestToast())
        assertNull(started(screen))

        // Settles after each tap so any posted work has run before the selection and badge are
        // read.
        fun tap(i: Int) {
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.container).performClick()
            settle()
        }
        fun badge(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.badge).visibility
        tap(1)
        // One tap selects a game and shows its badge; a second tap on the same game undoes both.
        assertTrue(screen.gameItems!![1].selected); assertEquals(View.VISIBLE, badge(1))
        tap(1)
        assertFalse(screen.gameItems!![1].selected); assertEquals(View.GONE, badge(1))
        title.performClick()
        assertNull(started(screen)) // toggled off again: still nothing chosen

        tap(4)
        title.performClick()
        // Continuing with one game chosen records IS_GAME_SELECTED, the flag that language routing
        // reads.
        assertTrue(prefs.getBoolean("IS_GAME_SELECTED", false))
        assertEquals(IntroFpsActivity::class.java.name, started(screen)!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun gameGridBackLeaves() {
        val screen = Robolectric.buildActivity(SelectGameActivity::class.java).setup().get()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertNull(started(screen))
    }

    // ---- Intro ----

    private fun openIntro() = Robolectric.buildActivity(IntroFpsActivity::class.java).setup().also { settle() }

    /**
     * Finishing the intro in any way must write INTRO = 1, open Main and close the intro.
     */
    private fun assertFinishedIntro(intro: IntroFpsActivity) {
        assertEquals(1, prefs.getInt("INTRO", 0))
        assertEquals(MainActivity::class.java.name, started(intro)!!.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun introNextStepsThroughFourPagesThenSavesIntroAndOpensMain() {
        val intro = openIntro().get()
        assertEquals(4, intro.viewPager.adapter!!.itemCount)
        assertTrue(texts(intro.mPageOne.adContainer).contains(headline)) // the native ad on page one
        // Three Next taps move pages 0→1→2→3, so after tap it the page index is it + 1. The next
        // tap, on the last page, finishes.
        repeat(3) {
            intro.iv_skip_intro.performClick(); settle()
            assertEquals(it + 1, intro.viewPager.currentItem)
        }
        // INTRO is written only on finishing, not while paging.
        assertEquals(0, prefs.getInt("INTRO", 0))
        intro.iv_skip_intro.performClick()
        assertFinishedIntro(intro)
    }

    @Test
    fun introPagesContinueAndSkipActions() {
        val first = openIntro().get()
        first.mPageOne.requireView().findViewById<View>(R.id.cont).performClick() // kind 3: on
        settle()
        assertEquals(1, first.viewPager.currentItem)
        // Jumps straight to the last page, without animation.
        first.viewPager.setCurrentItem(3, false); settle()
        first.mPageFour.requireView().findViewById<View>(R.id.cont).performClick() // kind 4 on the last page: done
        assertFinishedIntro(first)

        // Clears INTRO back to unset, so the second check proves the skip button wrote it.
        prefs.edit().clear().commit()
        val second = openIntro().get()
        second.viewPager.setCurrentItem(2, false); settle()
        second.mPageThree.requireView().findViewById<View>(R.id.skip).performClick() // kind 5: done
        assertFinishedIntro(second)
    }

    @Test
    fun introRegistersWithEventHubOnceAndUnregistersOnDestroyAndBackLeaves() {
        val hub = EventHub.getDefault()
        // Counts the String-event subscriptions that belong to this very object, compared by
        // identity; zero when no String subscriber exists.
        fun subscriptions(a: Any) = hub.subscriptionsByEventType[String::class.java].orEmpty().count { it.subscriber === a }
        val c = openIntro()
        val intro = c.get()
        assertEquals(1, subscriptions(intro))
        // A stop, restart and resume cycle must not register the intro a second time.
        c.pause().stop().restart().resume()
        assertEquals(1, subscriptions(intro))
        intro.onBackPressedDispatcher.onBackPressed()
        assertTrue(intro.isFinishing)
        // Destroy unregisters the intro fully, both from the per-type lists and from the
        // subscriber map.
        c.pause().stop().destroy()
        assertEquals(0, subscriptions(intro))
        assertFalse(hub.typesBySubscriber.containsKey(intro))
    }
}
