/*
 * Opens real screens under Robolectric and clicks the listeners, checking the intents they start,
 * the dialogs they show and the URL DataLoadTask builds. AdManager holds its ads and dialogs in
 * static fields, and an ad-load failure switch is shared as well, so all of these are reset before
 * and after each test. Asynchronous ad work is given time to finish by settle, which alternates
 * short real sleeps with idling the main looper.
 */
package app.ui

import ads.AdManager
import android.app.Activity
import app.actions.IntermediatorOrKoreanAction
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.google.android.gms.ads.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import web.WebAdRequest
import java.time.Duration
import java.util.TreeMap
import java.util.concurrent.CompletableFuture

/** ActionClickListener, AdActionClickListener and DataLoadTask's ids other than 0. */
@RunWith(RobolectricTestRunner::class)
class LibraryListenersTest {
    /**
     * Running this before and after each test means no test sees another test's ad, dialog or
     * failure setting.
     */
    @Before
    @After
    fun reset() {
        StandIn.failLoads = false
        AdManager.interstitialAd = null
        AdManager.loadingDialog = null
        AdManager.activeDialog = null
    }

    private fun settle() = repeat(20) {
        Thread.sleep(25)
        // Twenty rounds let work on other threads go on for about half a second of real time,
        // while the main looper advances ten seconds of clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * setup takes the activity through create, start and resume before settling.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { settle() }

    /**
     * Pops the next started intent, or null when none is left.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun actionClickListenerOpensVideosDialogsAndShizuku() {
        val screen = start(ActiveFixIssues::class.java)
        // Drains the intents started during setup, so the asserts that follow see only what the
        // click started.
        while (next(screen) != null) Unit
        ActionClickListener(screen, 1).onClick(null)
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=6JxMsRQcX0g"), next(screen)!!.data)

        // Kind 5 shows the message dialog, and the test checks both its text and the label of its
        // close button.
        ActionClickListener(screen, 5).onClick(null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.dialog_message_for_dnd_set_in_vivo_realme), dialog.findViewById<TextView>(R.id.popup_txt).text.toString())
        assertEquals(screen.getString(R.string.dialog_close), dialog.findViewById<TextView>(R.id.cancel).text.toString())

        ActionClickListener(screen, 7).onClick(null)
        assertEquals(ShizukuActivity::class.java.name, next(screen)!!.component!!.className)
    }

    @Test
    fun adActionClickListenerRunsTheActionAtOnceOrAfterTheInterstitial() {
        val screen = start(VersionSelectionActivity::class.java)
        while (next(screen) != null) Unit
        // Mode 0 runs the action at once: the FPS screen starts with "Korean" as the server name.
        AdActionClickListener(IntermediatorOrKoreanAction(screen, 0), 0).onClick(View(screen))
        val now = next(screen)!!
        assertEquals(FpsSelectionActivity::class.java.name, now.component!!.className)
        assertEquals("Korean", now.getStringExtra("SERVER_NAME"))

        AdActionClickListener(IntermediatorOrKoreanAction(screen, 0), 1).onClick(View(screen))
        // In mode 1, nothing has started at the moment of the click.
        assertNull(next(screen))
        settle()
        // Other screens may start first, so the intents are drained until the FPS one appears.
        val later = generateSequence { next(screen) }.firstOrNull { it.component?.className == FpsSelectionActivity::class.java.name }
        assertEquals("Korean", later!!.getStringExtra("SERVER_NAME"))
    }

    @Test
    fun dataLoadTaskBuildsTheAdPageUrlWithSortedParamsAndLoadsIt() {
        val request = WebAdRequest().apply {
            context = RuntimeEnvironment.getApplication()
            url = "https://ads.example/page"
            // An already completed future lets the background step go on without waiting.
            adDataProviderFuture = CompletableFuture.completedFuture(null)
            requestInfo.query = "fps boost"
            requestInfo.pubId = "pub-1"
            requestInfo.mappver = "7"
            @Suppress("UNCHECKED_CAST")
            (requestInfo.params as TreeMap<String, String>).apply { put("b", "2"); put("a", "1") }
            webView = WebView(RuntimeEnvironment.getApplication())
        }
        val task = DataLoadTask(request, 1)
        val url = task.doInBackground() as String
        // The query, pubId and mappver fields come after the "#" in that order, followed by the
        // sorted params. The space in the query is encoded as %20.
        assertEquals("https://ads.example/page#query=fps%20boost&pubId=pub-1&mappver=7&a=1&b=2", url)
        task.onPostExecute(url)
        // The shadow records the URL last handed to loadUrl.
        assertEquals(url, shadowOf(request.webView).lastLoadedUrl)
    }
}
