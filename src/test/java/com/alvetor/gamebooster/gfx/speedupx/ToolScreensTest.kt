/*
 * Drives the ActiveCustomFileActivity, ActiveFixIssues, ShizukuActivity, ShizukuDoneActivity and
 * SettingsActivity screens under Robolectric. For each button it asserts the intent started, the
 * dialog or toast shown, and whether the screen finishes. reset clears AdManager's rewarded-ad
 * state and dialogs, which are globals shared across tests. start settles every screen for 20
 * rounds so ad loads are done before any click. Helpers install packages into the shadow package
 * manager, cut the network and read texts from view trees, so each test sets up one condition and
 * checks one outcome.
 */
package com.alvetor.gamebooster.gfx.speedupx

import ads.AdManager
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SettingsActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuDoneActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.StandIn
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The tool screens (custom file, fix issues, Shizuku, Shizuku done, settings), driven from the real screens. */
@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {

    /**
     * A getter, so each use fetches the application of the test currently running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        StandIn.failLoads = false
        AdManager.proRewardedAd = null
        AdManager.proAdLoading = false
        AdManager.pendingReward = null
        AdManager.activeDialog = null
        // Both dialogs start null so the checks on activeDialog and loadingDialog see only this
        // test's dialogs.
        AdManager.loadingDialog = null
    }

    @After
    fun tearDown() {
        StandIn.failLoads = false
        // pendingReward is cleared again so a reward left waiting by a failed test cannot reach
        // the next one.
        AdManager.pendingReward = null
    }

    /**
     * A fixed 20 rounds: 0.5 s of real sleep for background ad threads and 10 s of virtual
     * main-looper time in all.
     */
    private fun settle() = repeat(20) {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { settle() }

    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * performClick returns true only when a click listener ran, so a view with no listener fails
     * here instead of passing quietly.
     */
    private fun click(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    /**
     * Joins the texts of all descendant text views with spaces, depth first; other views add an
     * empty string, which can leave doubled spaces.
     */
    private fun text(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { text(view.getChildAt(it)) }
        else -> ""
    }

    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Registers the package so lookups find it; with launcher set, it also gets a Main activity
     * with a MAIN/LAUNCHER filter so a launch intent resolves for it.
     */
    private fun install(pkg: String, launcher: Boolean = false) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        if (launcher) {
            val component = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    private fun assertView(intent: Intent?, url: String) {
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals(url, intent.dataString)
    }

    private fun assertOpens(intent: Intent?, cls: Class<*>) = assertEquals(cls.name, intent!!.component!!.className)

    // --- ActiveCustomFileActivity ---

    @Test
    fun customFileActivateOpensFolderPickerAndHandlesItsResult() {
        val screen = start(ActiveCustomFileActivity::class.java)
        click(screen, R.id.activate)
        val picker = next(screen)!!
        // Activate must open the system folder picker with an initial folder set, checked here by
        // prefix.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        val initial = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java).toString()
        assertTrue(initial, initial.startsWith("content://com.android.externalstorage.documents/tree/primary%3AGame"))

        // No write access kept for the chosen folder: the picker is opened again at that folder.
        val chosen = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AGames")
        // receiveResult feeds the chosen folder back as if the picker had returned it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(chosen))
        val again = next(screen)!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, again.action)
        assertEquals(chosen, again.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java))

        // With write access kept, the result asks for nothing more.
        app.contentResolver.takePersistableUriPermission(chosen,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        click(screen, R.id.activate)
        shadowOf(screen).receiveResult(next(screen)!!, Activity.RESULT_OK, Intent().setData(chosen))
        // After the accepted result, no further picker is started.
        assertNull(next(screen))
    }

    @Test
    fun customFileLearnMoreDismissAndBack() {
        val screen = start(ActiveCustomFileActivity::class.java)
        click(screen, R.id.learnMore)
        assertView(next(screen), "https://support.vendor.example/future-updates/enable-pbr/")
        // Back is swallowed here; only dismiss finishes the screen.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        click(screen, R.id.dismiss)
        assertTrue(screen.isFinishing)
    }

    // --- ActiveFixIssues ---

    private fun checkNow(rooted: Boolean, title: Int, message: Int) {
        // Adding test-keys to the build tags is the case the screen must report as rooted;
        // release-keys alone must read as not rooted.
        if (rooted) ShadowBuild.setTags("release-keys,test-keys") else ShadowBuild.setTags("release-keys")
        val screen = start(ActiveFixIssues::class.java)
        click(screen, R.id.btnCheckNow)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The title view uses the appcompat alertTitle id, and the message uses the platform
        // message id.
        assertEquals(screen.getString(title), text(dialog.findViewById<View>(androidx.appcompat.R.id.alertTitle)!!))
        assertEquals(screen.getString(message), text(dialog.findViewById<View>(android.R.id.message)!!))
        assertFalse(screen.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // idle runs whatever the button click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fixIssuesCheckNowShowsRootedDialogWhoseButtonFinishes() =
        checkNow(true, R.string.device_rooted, R.string.device_rooted_detail)

    @Test
    fun fixIssuesCheckNowShowsNotRootedDialogWhoseButtonFinishes() =
        checkNow(false, R.string.device_not_rooted, R.string.device_not_rooted_detail)

    @Test
    fun fixIssuesLinksDismissAndBack() {
        val screen = start(ActiveFixIssues::class.java)
        val shizukuPage = "https://support.vendor.example/future-updates/shizuku-what-is-and-how-to-use-it/"
        // The two pairs of buttons each share one page; every click must start a VIEW intent for
        // its page.
        mapOf(R.id.learnMoreRoot to "https://support.vendor.example/future-updates/fix-issues/",
            R.id.installRoot to "https://shizuku.rikka.app/", R.id.installShizuku to "https://shizuku.rikka.app/",
            R.id.learnMore to shizukuPage, R.id.learnMoreShizuku to shizukuPage).forEach { (id, url) ->
            click(screen, id)
            assertView(next(screen), url)
        }
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        click(screen, R.id.dismiss)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fixIssuesOpenShizukuOnlyWhenInstalled() {
        val screen = start(ActiveFixIssues::class.java)
        click(screen, R.id.openShizuku)
        // With the package absent, the click starts nothing.
        assertNull(next(screen))
        install("moe.shizuku.privileged.api", launcher = true)
        click(screen, R.id.openShizuku)
        // Once installed with a launcher activity, the click opens that Main component.
        assertEquals(ComponentName("moe.shizuku.privileged.api", "moe.shizuku.privileged.api.Main"),
            next(screen)!!.component)
    }

    // --- ShizukuActivity ---

    @Test
    fun shizukuTabsFirstSelectedAndBackArrowCloses() {
        val screen = start(ShizukuActivity::class.java)
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        // Tab order is fixed, and the first tab starts selected.
        assertEquals(listOf("KOREAN", "GLOBAL", "BGMI", "TAIWAN", "VIETNAM"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        click(screen, R.id.image_nav)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shizukuApplyOpensDoneOnlyWhenTheSelectedGameIsInstalled() {
        val screen = start(ShizukuActivity::class.java)
        // Only the package for the GLOBAL tab is installed, so panel_first on the KOREAN tab must
        // show a toast and start nothing.
        install("com.tencent.ig")
        click(screen, R.id.panel_first) // KOREAN selected, not installed
        assertEquals(screen.getString(R.string.contect_dev_title), ShadowToast.getTextOfLatestToast())
        assertNull(next(screen))
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select() // GLOBAL
        click(screen, R.id.panel_first)
        assertOpens(next(screen), ShizukuDoneActivity::class.java)
    }

    @Test
    fun shizukuCardsKillServicesAndOpenCustomFile() {
        val screen = start(ShizukuActivity::class.java)
        // card_second only shows a toast, while card_first opens ActiveCustomFileActivity.
        click(screen, R.id.card_second)
        assertEquals(screen.getString(R.string.service_kill_msg), ShadowToast.getTextOfLatestToast())
        click(screen, R.id.card_first)
        assertOpens(next(screen), ActiveCustomFileActivity::class.java)
    }

    /** Opens the unlock prompt (kind 1), checks its texts and returns it. */
    private fun unlockPrompt(screen: ShizukuActivity): AlertDialog {
        // panel_second opens the prompt, which reuses the exit dialog's title and message strings.
        click(screen, R.id.panel_second)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.exit_dialog_title), text(dialog.findViewById<View>(R.id.tv_dialog_title)!!))
        assertEquals(screen.getString(R.string.exit_dialog_message),
            text(dialog.findViewById<View>(R.id.tv_dialog_message)!!))
        return dialog
    }

    /** Yes on the prompt, then the flow runs out; exactly one done screen is opened. */
    private fun yesEndsInOneDoneScreen() {
        val screen = start(ShizukuActivity::class.java)
        val prompt = unlockPrompt(screen)
        // Yes closes the prompt at once; the rest of the flow runs during settle.
        prompt.findViewById<View>(R.id.dialog_exit_yes)!!.performClick()
        assertFalse(prompt.isShowing)
        settle()
        assertOpens(next(screen), ShizukuDoneActivity::class.java)
        // A second recorded start would mean the flow reached the done screen twice.
        assertNull(next(screen))
        // The loading dialog, if one was made, must be closed by the end.
        assertFalse(AdManager.loadingDialog?.isShowing == true)
    }

    @Test
    fun shizukuUnlockYesShowsRewardedAdThenDone() {
        yesEndsInOneDoneScreen()
        // A Reward Fail toast would mean the rewarded path failed even though loads succeed.
        assertNotEquals("Reward Fail", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shizukuUnlockYesOfflineOrWhenTheAdFailsStillEndsInDone() {
        // A failed ad load and an offline device must both still reach the done screen; reset
        // between the runs clears the ad state the first run left behind.
        StandIn.failLoads = true
        yesEndsInOneDoneScreen()
        StandIn.failLoads = false
        reset()
        offline()
        yesEndsInOneDoneScreen()
    }

    @Test
    fun shizukuUnlockNoOrBackDismissesThePrompt() {
        val screen = start(ShizukuActivity::class.java)
        // No dismisses the prompt and leaves no active dialog in AdManager; back on the dialog
        // dismisses it too.
        unlockPrompt(screen).also { it.findViewById<View>(R.id.exit_no)!!.performClick() }.let { assertFalse(it.isShowing) }
        assertNull(AdManager.activeDialog)
        unlockPrompt(screen).also { it.onBackPressedDispatcher.onBackPressed() }.let { assertFalse(it.isShowing) }
        settle()
        // Neither way out starts a screen or finishes ShizukuActivity.
        assertNull(next(screen))
        assertFalse(screen.isFinishing)
    }

    // --- ShizukuDoneActivity ---

    @Test
    fun shizukuDoneBackArrowAndBackClose() {
        val arrow = start(ShizukuDoneActivity::class.java)
        click(arrow, R.id.image_nav)
        assertTrue(arrow.isFinishing)
        val back = start(ShizukuDoneActivity::class.java)
        back.onBackPressedDispatcher.onBackPressed()
        // Unlike ActiveCustomFileActivity, a back press here finishes the screen.
        assertTrue(back.isFinishing)
    }

    @Test
    fun shizukuDoneBannerReplacesShimmerOrHidesOnFailure() {
        val screen = start(ShizukuDoneActivity::class.java)
        val shimmer = screen.findViewById<ShimmerFrameLayout>(R.id.shimmer_facebook_native_1)
        val container = screen.findViewById<ViewGroup>(R.id.admobAdContainer)
        assertEquals(View.GONE, shimmer.visibility)
        assertEquals(View.VISIBLE, container.visibility)
        // The banner content shows up as text built from "Test ad " and the banner id string; a
        // failed load hides both the shimmer and the container.
        assertEquals("Test ad " + screen.getString(R.string.admob_banner_id), text(container))

        StandIn.failLoads = true
        val failed = start(ShizukuDoneActivity::class.java)
        assertEquals(View.GONE, failed.findViewById<View>(R.id.shimmer_facebook_native_1).visibility)
        assertEquals(View.GONE, failed.findViewById<View>(R.id.admobAdContainer).visibility)
    }

    // --- SettingsActivity ---

    @Test
    fun settingsRowsDoWhatTheirTextsSay() {
        val screen = start(SettingsActivity::class.java)
        // The same store path is used by the market link and by the shared text.
        val store = "details?id=" + screen.packageName

        // Row ids do not follow their texts: text_one labels card_rate, and text_two through
        // text_four label row_first through row_third.
        assertEquals(screen.getString(R.string.settings_rate), text(screen.findViewById(R.id.text_one)))
        click(screen, R.id.card_rate)
        assertView(next(screen), "market://$store")

        assertEquals(screen.getString(R.string.settings_language), text(screen.findViewById(R.id.text_two)))
        click(screen, R.id.row_first)
        assertOpens(next(screen), LanguageSelectionActivity::class.java)

        assertEquals(screen.getString(R.string.settings_share), text(screen.findViewById(R.id.text_three)))
        click(screen, R.id.row_second)
        val chooser = next(screen)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent as its EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/$store", share.getStringExtra(Intent.EXTRA_TEXT))

        assertEquals(screen.getString(R.string.settings_privacy), text(screen.findViewById(R.id.text_four)))
        click(screen, R.id.row_third)
        // The privacy row opens whatever URL the screen's privacyPolicyUrl holds.
        assertView(next(screen), screen.privacyPolicyUrl)
    }

    @Test
    fun settingsBackImageAndBackClose() {
        val image = start(SettingsActivity::class.java)
        click(image, R.id.image_nav)
        assertTrue(image.isFinishing)
        val back = start(SettingsActivity::class.java)
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
    }
}
