/*
 * Runs one of many unrelated jobs, chosen by taskId, against payload. Each branch casts payload to
 * the type that branch needs, so a payload of the wrong type fails with ClassCastException when
 * the runnable runs. The jobs are: UI adjustments, saving a string queue to SharedPreferences,
 * completing a messaging task, driving a side sheet's settle animation, initializing mobile ads,
 * loading a native ad for one of ten screens, dispatching process-wide pause and stop events,
 * running a one-shot pending task, loading emoji font metadata, and forwarding to static helpers
 * of ad SDK classes. The instance holds only the two constructor values, so every call to run
 * repeats the same job.
 */
package tasks

import ads.internal.AdRequestFactory
import ads.internal.AdRequestWrapper
import ads.internal.AdsConfig
import adclient.VideoSettings
import adrequest.RequestParams
import adutil.AppLogger
import adutil.BackgroundExecutor
import android.content.Context
import android.content.SharedPreferences
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.emoji2.text.MetadataRepo
import app.lifecycle.ProcessLifecycle
import androidx.lifecycle.Lifecycle
import app.ads.AdapterStatusLogger
import app.library.TypedDelegate
import app.ui.ActiveCustomFileAdListener
import app.ui.AdEventRelay
import app.ui.AdFailureLogger
import app.ui.LanguageClickListener
import app.ui.MainActivityHelper
import app.ui.listeners.ScreenController
import app.ui.listeners.SearchFieldHolder
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.alvetor.gamebooster.gfx.speedupx.MyApplication
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.IntroFpsActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.internal.ads.R8
import com.google.android.gms.internal.ads.Y7
import com.google.android.gms.internal.ads.w8
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.viewDragHelper
import com.google.android.material.sidesheet.setStateInternal
import com.google.android.material.textfield.TextInputLayout
import dispatch.AdRequestRunnable
import emoji.FontMetadataLoader
import fileio.FileMapper
import prefs.PreferenceQueue
import runner.DeferredTask
import runner.PendingTask
import sheet.SettleTracker
import loaders.AdLoadedCallback
import shared.MessageRecord
import tracing.TraceState
import typefaces.TypefaceFactory
import work.WorkUtils
import java.util.ArrayDeque

/**
 * Runnable that performs one of several tasks on [payload], selected by [taskId].
 */
class TaskRunnable(val payload: Any, val taskId: Int) : Runnable {

    /**
     * Loads the emoji font metadata and reports the result or the failure to the loader's callback.
     */
    private fun loadEmojiMetadata() {
        // The callback is checked first under loader.lock. If no callback is registered, the
        // method returns before any font lookup or file mapping is done.
        val loader = payload as FontMetadataLoader
        // The same lock guards every read of callback here, including the result and failure
        // deliveries below. A callback cleared on another thread is therefore seen consistently.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            // If retrieveFontInfo throws, the outer catch handles it. The exception goes to
            // onFailure and cleanUp still runs.
            val fontInfo = loader.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            // A resultCode of 2 briefly takes and releases the lock and then still fails the next
            // check. Only 0 lets loading continue. For example, resultCode 1 produces the failure
            // "fetchFonts result is not OK. (1)", which reaches onFailure.
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // metadata is the value of this try expression, the repository returned by
            // MetadataRepo.create. It is reached only when both the typeface and the mapped buffer
            // exist.
            val metadata = try {
                val traceLevel = TraceState.level
                // This outer trace section stays open across the whole build. It is closed once on
                // success, after the try expression, or once in the catch below on failure, so the
                // begin and end calls stay paired.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(fontInfo)
                val typefaceImpl = TypefaceFactory.impl
                // The typeface trace section is closed in the finally block, so it ends even when
                // createFromFontInfo throws.
                WorkUtils.beginTraceSection("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    // The typeface is created from a one-element array that holds only the font
                    // info fetched above.
                    TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // The font file at fontInfo.uri is mapped into a buffer. If the buffer or the
                // typeface is null, the build stops with "Unable to open file." That error passes
                // through the catch below and is reported through onFailure.
                val buffer = FileMapper.mmap(loader.context, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    // MetadataRepo.create has its own nested trace section, closed in the finally
                    // block, so the trace depth is correct before the outer section is ended.
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } catch (e: Throwable) {
                val traceLevel = TraceState.level
                // Closes the buildTypeface section before reporting the failure.
                Trace.endSection()
                // The rethrow sends the error to the outer catch. There the callback is told of
                // the failure and cleanUp runs.
                throw e
            }
            Trace.endSection()
            // The result is delivered under the lock and only if a callback is still set at that
            // moment. cleanUp follows, so it runs on the success path as well as in the failure
            // catch.
            synchronized(loader.lock) {
                loader.callback?.onResult(metadata)
            }
            loader.cleanUp()
        } catch (th: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailure(th)
            }
            loader.cleanUp()
        }
    }

    /**
     * Dispatches on taskId. The ad branches may return early from run after handing their request
     * to a background executor. Every other branch runs to the end of its block.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // The payload must be a View. The double-bang throws NullPointerException if no
                // InputMethodManager service is returned. showSoftInput is called with flag value
                // 1 for this view.
                val editText = payload as View
                val inputMethodManager = editText.context.getSystemService(InputMethodManager::class.java)!!
                inputMethodManager.showSoftInput(editText, 1)
            }
            1 -> {
                // Writes every queued item, each followed by the separator, including after the
                // last item, as one string under queue.key. For example, items "a" and "b" with
                // separator "," are stored as "a,b,", and an empty deque stores an empty string.
                // Holding the deque's monitor keeps any code that synchronizes on the same deque
                // from changing it during iteration. commit writes synchronously, so this branch
                // blocks the thread that runs it until the write finishes.
                val queue = payload as PreferenceQueue
                synchronized(queue.items as ArrayDeque<*>) {
                    val sb = StringBuilder()
                    val it = (queue.items as ArrayDeque<String>).iterator()
                    while (it.hasNext()) {
                        sb.append(it.next())
                        sb.append(queue.separator as String)
                    }
                    (queue.preferences as SharedPreferences).edit().putString(queue.key as String, sb.toString()).commit()
                }
            }
            2 -> {
                // Logs that the intent took too long and completes the record's task with a null
                // result. trySetResult leaves an already completed task unchanged instead of
                // throwing.
                val record = payload as MessageRecord
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + record.intent.action + " finishing.")
                record.taskCompletionSource.trySetResult(null)
            }
            3 -> {
                // posted is cleared first so that the tracker can be posted again while settling
                // goes on.
                val tracker = payload as SettleTracker
                tracker.posted = false
                var settling = false
                val sideSheetBehavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.viewDragHelper
                // continueSettling(true) on the drag helper returns true while the settle
                // animation still has frames to run. A null drag helper counts as not settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settling = true
                }
                if (settling) {
                    // While settling continues, the tracker is asked to continue toward the same
                    // targetState. When settling has ended and the behavior's state equals 2, the
                    // state is moved to targetState instead. Any other state is left unchanged.
                    tracker.continueSettling(tracker.targetState)
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(tracker.targetState)
                }
            }
            // The payload must be a SearchFieldHolder, and it is switched to active.
            4 -> (payload as SearchFieldHolder).setActive(true)
            5 -> {
                val controller = payload as ScreenController
                // The current popup visibility is passed to setPopupShown before the popupShowing
                // field is updated. That call therefore still finds the previous value in the
                // field.
                val popupShowing = controller.dropdownView.isPopupShowing
                controller.setPopupShown(popupShowing)
                controller.popupShowing = popupShowing
            }
            // The double-bang throws NullPointerException if the TextInputLayout has no edit text
            // attached.
            6 -> (payload as TextInputLayout).editText!!.requestLayout()
            7 -> {
                // Initializes mobile ads with the application as context and an
                // AdapterStatusLogger as the completion listener.
                val counter = MyApplication.counter
                val adapterStatusLogger = AdapterStatusLogger()
                MobileAds.initialize(payload as MyApplication, adapterStatusLogger)
            }
            // Builds a native ad loader for this screen and requests one ad. Branches 9 through 17
            // repeat these steps. They differ only in the screen, the native ad listener and the
            // AdEventRelay kind.
            8 -> {
                val initialFlag = ActiveCustomFileActivity.initialFlag
                val activeCustomFileActivity = payload as ActiveCustomFileActivity
                // Every ad branch uses the same ad unit id, read from the admob_id_new string
                // resource of the screen passed as payload.
                val adUnitId = activeCustomFileActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(activeCustomFileActivity, adUnitId)
                builder.forNativeAd(ActiveCustomFileAdListener(activeCustomFileActivity))
                val videoBuilder = VideoOptions.Builder()
                // Video in the loaded native ad starts with sound on.
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                // Setting native ad options can throw RemoteException. In that case only a warning
                // is logged and the loader is still built and used without these options.
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                // The AdEventRelay kind is 0 here. The other relay branches pass 1, 2, 3, 4, 5, 6,
                // 8 and 9, one number for each screen.
                builder.withAdListener(AdEventRelay(activeCustomFileActivity, 0))
                val adLoader = builder.build()
                // The request wraps the delegate of a TypedDelegate built with 28. All ten ad
                // branches build the request the same way.
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                // When both w8.c.o() and the AdsConfig flag keyed by Y7.tb are true, the load goes
                // to BackgroundExecutor as an AdRequestRunnable with code 14 and run returns.
                // Otherwise loadAd is called directly on the current thread.
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    // If loadAd throws RemoteException, an error is logged and nothing is retried.
                    // The screen's listeners then receive no load result from this attempt.
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            9 -> {
                val initialFlag = ActiveFixIssues.initialFlag
                val activeFixIssues: Context = payload as ActiveFixIssues
                val adUnitId = activeFixIssues.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(activeFixIssues, adUnitId)
                // AdLoadedCallback receives 8 here. The branches for the FPS selection, intro,
                // game selection, Shizuku, unlock-done and version selection screens pass 9, 10,
                // 11, 12, 14 and 15. Branches 8, 12 and 13 use their own listener classes instead.
                builder.forNativeAd(AdLoadedCallback(activeFixIssues, 8))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(activeFixIssues, 1))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            10 -> {
                val initialFlag = FpsSelectionActivity.initialFlag
                val fpsSelectionActivity: Context = payload as FpsSelectionActivity
                val adUnitId = fpsSelectionActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(fpsSelectionActivity, adUnitId)
                builder.forNativeAd(AdLoadedCallback(fpsSelectionActivity, 9))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(fpsSelectionActivity, 2))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            11 -> {
                // START_PAGE is read here but has no effect on the ad request.
                val startPage = IntroFpsActivity.START_PAGE
                val introFpsActivity: Context = payload as IntroFpsActivity
                val adUnitId = introFpsActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(introFpsActivity, adUnitId)
                builder.forNativeAd(AdLoadedCallback(introFpsActivity, 10))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                // This screen alone uses AdFailureLogger as its ad listener instead of an
                // AdEventRelay.
                builder.withAdListener(AdFailureLogger())
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            12 -> {
                // Branch 12 uses LanguageClickListener as the native ad listener and passes
                // AdEventRelay kind 3.
                val flag = LanguageSelectionActivity.languageFlag
                val languageSelectionActivity = payload as LanguageSelectionActivity
                val adUnitId = languageSelectionActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(languageSelectionActivity, adUnitId)
                builder.forNativeAd(LanguageClickListener(languageSelectionActivity))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(languageSelectionActivity, 3))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            13 -> {
                // The main screen uses MainActivityHelper as its native ad listener and passes
                // AdEventRelay kind 4. The rest of the load follows the shared steps.
                val resumeCount = MainActivity.resumeCount
                val mainActivity = payload as MainActivity
                val adUnitId = mainActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(mainActivity, adUnitId)
                builder.forNativeAd(MainActivityHelper(mainActivity))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(mainActivity, 4))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            14 -> {
                val startIndex = SelectGameActivity.startIndex
                val selectGameActivity: Context = payload as SelectGameActivity
                val adUnitId = selectGameActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(selectGameActivity, adUnitId)
                builder.forNativeAd(AdLoadedCallback(selectGameActivity, 11))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(selectGameActivity, 5))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            15 -> {
                val initialTab = ShizukuActivity.initialTab
                val shizukuActivity: Context = payload as ShizukuActivity
                val adUnitId = shizukuActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(shizukuActivity, adUnitId)
                builder.forNativeAd(AdLoadedCallback(shizukuActivity, 12))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(shizukuActivity, 6))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            16 -> {
                val defaultValue = UnlockDoneActivity.DEFAULT
                val unlockDoneActivity: Context = payload as UnlockDoneActivity
                val adUnitId = unlockDoneActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(unlockDoneActivity, adUnitId)
                // This branch passes 14 to AdLoadedCallback and 8 to AdEventRelay. The two numbers
                // are independent of each other and of the executor code 14.
                builder.forNativeAd(AdLoadedCallback(unlockDoneActivity, 14))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(unlockDoneActivity, 8))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            17 -> {
                val defaultValue = VersionSelectionActivity.DEFAULT
                val versionSelectionActivity: Context = payload as VersionSelectionActivity
                val adUnitId = versionSelectionActivity.getString(R.string.admob_id_new)
                val builder = AdLoader.Builder(versionSelectionActivity, adUnitId)
                // The version selection screen is the last ad branch. It passes 15 to
                // AdLoadedCallback and 9 to AdEventRelay.
                builder.forNativeAd(AdLoadedCallback(versionSelectionActivity, 15))
                val videoBuilder = VideoOptions.Builder()
                videoBuilder.setStartMuted(false)
                val videoOptions = VideoOptions(videoBuilder)
                try {
                    val service = builder.service
                    val videoSettings = VideoSettings(videoOptions)
                    service.setNativeAdOptions(R8(4, false, -1, false, 1, videoSettings, false, 0, 0, false, 0))
                } catch (e: RemoteException) {
                    AppLogger.warn("Failed to specify native ad options", e)
                }
                builder.withAdListener(AdEventRelay(versionSelectionActivity, 9))
                val adLoader = builder.build()
                val request = AdRequestWrapper(TypedDelegate(28).delegate as RequestParams)
                val context = adLoader.context
                Y7.a(context)
                if (w8.c.o() as Boolean) {
                    if (AdsConfig.instance.flags.get(Y7.tb) as Boolean) {
                        BackgroundExecutor.executor.execute(AdRequestRunnable(adLoader, false, request, 14))
                        return
                    }
                }
                try {
                    adLoader.service.loadAd(AdRequestFactory.createRequest(context, request))
                } catch (e: RemoteException) {
                    AppLogger.error("Failed to load ad.", e)
                }
            }
            18 -> {
                // The counters and flags are read when this runnable executes, not when it was
                // created. Activities that were resumed or started in between therefore suppress
                // the events.
                val bVar = payload as ProcessLifecycle
                val resumed = bVar.resumedCounter
                val registry = bVar.registry
                // ON_PAUSE is dispatched only when no activity is resumed, and pauseSent is set at
                // the same time.
                if (resumed == 0) {
                    bVar.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs no started activity and pauseSent set, which the branch above
                // does. stopSent is set only after ON_STOP is dispatched.
                if (bVar.startedCounter == 0 && bVar.pauseSent) {
                    // Because both events are checked in one run, a single execution with both
                    // counters at zero dispatches ON_PAUSE and then ON_STOP in that order.
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    bVar.stopSent = true
                }
            }
            19 -> {
                val pendingTask = payload as PendingTask
                // The runnable is run at most once per assignment. It is cleared only after run
                // returns, so a second execution of this branch does nothing. If run throws, the
                // field stays set and a later execution would run it again.
                val runnable = pendingTask.runnable
                if (runnable != null) {
                    runnable.run()
                    pendingTask.runnable = null
                }
            }
            // The payload must be a DeferredTask, and it is passed to DeferredTask.execute.
            20 -> DeferredTask.execute(payload as DeferredTask)
            // loadEmojiMetadata reads payload itself as a FontMetadataLoader, so branch 21 needs
            // that payload type.
            21 -> loadEmojiMetadata()
            // Branches 22 through 28 and the else branch each cast payload to a class and pass it
            // to a static helper of that same class. Any taskId outside 0 to 28, negative values
            // included, reaches the else cast.
            22 -> AppLovinFullscreenActivity.b(payload as AppLovinFullscreenActivity)
            23 -> MessagingServiceImpl.d(payload as CommunicatorMessageImpl)
            24 -> MaxFullscreenAdImpl.i(payload as MaxFullscreenAdImpl)
            25 -> MaxFullscreenAdImpl.b_2.d(payload as MaxFullscreenAdImpl.b_2)
            26 -> com.applovin.impl.sdk.b_2.a(payload as com.applovin.impl.sdk.b_2)
            27 -> com.applovin.impl.sdk.f_2.a(payload as com.applovin.impl.sdk.f_2)
            28 -> com.applovin.impl.sdk.l_2.b(payload as com.applovin.impl.sdk.l_2)
            else -> com.applovin.impl.sdk.network.b_2.d(payload as com.applovin.impl.sdk.network.b_2)
        }
    }
}
