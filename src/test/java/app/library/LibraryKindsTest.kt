/*
 * Drives the numbered kinds of TaskRunnable, TypedDelegate and ClickDispatcher against real
 * Robolectric views, preferences and lifecycles, and checks the small converters, parsers and
 * coroutine keys the app uses. ProcessLifecycle is a single shared instance, so each test object
 * records its counters and flags at construction and puts them back after the test. Several tests
 * start from a given state, such as a laid-out view, an activated arrow or a resumed registry, so
 * the asserted change can only come from the call under test.
 */
package app.library

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.util.JsonReader
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.AppDispatcher
import app.dispatch.ContextKey
import app.lifecycle.ProcessLifecycle
import app.ui.MultiTaskHandler
import com.google.android.gms.tasks.TaskCompletionSource
import contexts.ContextHolder
import inject.InstanceHolder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import menuhost.MenuProviderHost
import menuhost.ProviderStateObserver
import persistence.DatabaseOpener
import scheduling.EventStore
import uploading.Uploader
import com.google.android.ump.FormError
import consent.ConsentController
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.PasswordFieldHolder
import app.ui.listeners.ScreenController
import app.ui.listeners.SearchFieldHolder
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import k4.E_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pager.PageAccessibility
import prefs.PreferenceQueue
import runner.DeferredTask
import runner.PendingTask
import shared.MessageRecord
import tasks.TaskRunnable
import work.WorkUtils
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.StringReader
import java.nio.ByteBuffer

/** The library kinds of TaskRunnable, TypedDelegate, ClickDispatcher and the small library classes. */
@RunWith(RobolectricTestRunner::class)
class LibraryKindsTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Material views such as TextInputLayout need a MaterialComponents theme in their context, or
     * they fail to inflate their styles.
     */
    private val themed = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
    private val process = ProcessLifecycle.instance
    /**
     * JUnit makes a new test object per test, so these hold the values from before that test
     * changed anything.
     */
    private val saved = intArrayOf(process.startedCounter, process.resumedCounter)
    private val savedFlags = booleanArrayOf(process.pauseSent, process.stopSent)

    @After
    fun restoreProcessLifecycle() {
        process.startedCounter = saved[0]; process.resumedCounter = saved[1]; process.pauseSent = savedFlags[0]; process.stopSent = savedFlags[1]
    }

    @Test
    fun preferenceQueueKindStoresEachItemFollowedByTheSeparator() {
        val prefs = app.getSharedPreferences("queue", Context.MODE_PRIVATE)
        val queue = PreferenceQueue(prefs, "topics", ",")
        // With the queue empty, kind 1 still writes the key, storing an empty string rather than
        // leaving it absent.
        TaskRunnable(queue, 1).run()
        assertEquals("", prefs.getString("topics", null))
        queue.items.add("a")
        queue.items.add("b")
        TaskRunnable(queue, 1).run()
        // Every item is followed by the separator, trailing one included, so "a" and "b" give
        // "a,b,".
        assertEquals("a,b,", prefs.getString("topics", null))
    }

    @Test
    fun processLifecycleKindPausesThenStopsOnlyWhenNothingIsResumedOrStarted() {
        val registry = process.registry
        // The registry is moved to resumed first, so pause and stop are moves the registry can
        // still make.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val events = mutableListOf<Lifecycle.Event>()
        val observer = LifecycleEventObserver { _, e -> events += e }
        // Adding an observer replays the events up to the current state, so the list is cleared
        // before the runs under test.
        registry.addObserver(observer)
        events.clear()
        try {
            // An activity still resumed: nothing is sent.
            process.startedCounter = 1; process.resumedCounter = 1; process.pauseSent = false; process.stopSent = false
            TaskRunnable(process, 18).run()
            assertEquals(emptyList<Lifecycle.Event>(), events)
            // None resumed but one started: pause only.
            process.resumedCounter = 0
            TaskRunnable(process, 18).run()
            assertEquals(listOf(Lifecycle.Event.ON_PAUSE), events)
            assertTrue(process.pauseSent)
            assertFalse(process.stopSent)
            // None started either: stop follows.
            process.startedCounter = 0
            // After the earlier pause, this run adds only ON_STOP, so the pause is not sent a
            // second time.
            TaskRunnable(process, 18).run()
            assertEquals(listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events)
            assertTrue(process.stopSent)
        } finally {
            // Removed in finally, so the shared registry keeps no observer from this test.
            registry.removeObserver(observer)
        }
    }

    @Test
    fun runOnceAndHandOnKindsRunTheirTask() {
        var runs = 0
        val pending = PendingTask { runs++ }
        TaskRunnable(pending, 19).run()
        // The second run finds runnable cleared and does nothing, leaving runs at 1.
        TaskRunnable(pending, 19).run()
        assertEquals(1, runs)
        assertNull(pending.runnable)

        TaskRunnable(DeferredTask { runs += 10 }, 20).run()
        // 1 from the pending task plus 10 from the deferred one.
        assertEquals(11, runs)

        val record = MessageRecord(Intent("com.example.MESSAGE"))
        TaskRunnable(record, 2).run()
        assertNull(record.taskCompletionSource.task.result)
        // trySetResult fails on a source that is already complete, which shows that kind 2
        // completed it.
        assertFalse(record.taskCompletionSource.trySetResult(null))
    }

    @Test
    fun viewKindsOfTaskRunnableAndClickDispatcherWorkOnTheirViews() {
        // TaskRunnable 0 shows the keyboard for the field.
        val field = EditText(themed)
        TaskRunnable(field, 0).run()
        // The shadow input method manager records whether a show-keyboard request reached it.
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)

        // TaskRunnable 4 shows the clear icon; ClickDispatcher 0 clears the text and hides it again.
        val icon = View(themed).apply { visibility = View.GONE }
        val search = SearchFieldHolder(field, icon)
        // The text is not empty, which is the state in which kind 4 makes the icon visible.
        field.setText("query")
        TaskRunnable(search, 4).run()
        assertEquals(View.VISIBLE, icon.visibility)
        ClickDispatcher(search, 0).onClick(icon)
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, icon.visibility)

        // TaskRunnable 5 records that the popup is closed; ClickDispatcher 1 then toggles the icon.
        val dropdown = AutoCompleteTextView(themed).apply { setAdapter(ArrayAdapter(themed, android.R.layout.simple_list_item_1, listOf("x"))) }
        // Starts activated, so the assert that follows can only pass if kind 5 cleared it.
        val arrow = View(themed).apply { isActivated = true }
        val controller = ScreenController(dropdown, arrow)
        TaskRunnable(controller, 5).run()
        assertFalse(arrow.isActivated)
        assertFalse(controller.popupShowing)
        // With the popup recorded as closed, the click turns the arrow back to activated.
        ClickDispatcher(controller, 1).onClick(arrow)
        assertTrue(arrow.isActivated)

        // TaskRunnable 6 asks the layout's field for a layout; ClickDispatcher 2 toggles the mask and keeps the cursor.
        val layout = TextInputLayout(themed)
        val password = TextInputEditText(layout.context)
        layout.addView(password)
        // The measure and layout pass clears the pending layout request, so isLayoutRequested
        // turning true afterwards comes from kind 6.
        layout.measure(0, 0); layout.layout(0, 0, 100, 100)
        TaskRunnable(layout, 6).run()
        assertTrue(password.isLayoutRequested)
        password.setText("secret")
        password.transformationMethod = PasswordTransformationMethod.getInstance()
        // The cursor sits at 3 before the toggle, so the assert after the click checks that the
        // toggle left it there.
        password.setSelection(3)
        ClickDispatcher(PasswordFieldHolder(layout), 2).onClick(password)
        assertNull(password.transformationMethod)
        assertEquals(3, password.selectionEnd)
        // A second click puts the password mask back, so the toggle goes both ways.
        ClickDispatcher(PasswordFieldHolder(layout), 2).onClick(password)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun typedDelegateKindsWithTheirOwnLogic() {
        val buffer = ByteBuffer.allocate(8).apply { position(6) }
        assertSame(buffer, TypedDelegate(buffer, 0).rewindAndGet())
        // The same buffer comes back with its position moved from 6 to 0.
        assertEquals(0, buffer.position())

        val consent = ConsentController().apply { updating = true }
        TypedDelegate(consent, 0).onConsentInfoUpdateFailure(FormError())
        assertFalse(consent.updating)

        // Three pages give page forward somewhere to go from page 0.
        val pager = ViewPager2(themed).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        // Laid out 300 wide, so a start-to-end dismissal moves left to 300, the view's own width.
        val swipe = View(themed).apply { layout(0, 0, 300, 50) }
        val dismissed = mutableListOf<View>()
        val behavior = SwipeDismissBehavior<View>().apply {
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
            listener = object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) { dismissed += view }
                override fun onDragStateChanged(state: Int) {}
            }
        }
        assertTrue(TypedDelegate(behavior, 1).perform(swipe))
        assertEquals(300, swipe.left)
        assertEquals(0f, swipe.alpha)
        // The owner hears of the dismissal.
        assertEquals(listOf(swipe), dismissed)
        // Mode 5 pages the delegate's pager forward unless user input is off.
        assertTrue(TypedDelegate(PageAccessibility(pager), 5).perform(pager))
        assertEquals(1, pager.currentItem)
        pager.isUserInputEnabled = false
        // perform still returns true with user input off, but the page stays at 1.
        assertTrue(TypedDelegate(PageAccessibility(pager), 5).perform(pager))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun typedDelegateProvidersAndTaskContinuation() {
        // Kind 0 on a context holder yields an opener for the transport events database.
        val opener = TypedDelegate(ContextHolder(app), 0).get() as DatabaseOpener
        assertEquals("com.google.android.datatransport.events", opener.databaseName)
        val store = object : EventStore {}
        // Kind 7 hands the holder's instance itself to the Uploader.
        assertSame(store, (TypedDelegate(InstanceHolder(store), 7).get() as Uploader).store)

        val done = TaskCompletionSource<Any?>().apply { setResult("done") }
        // The delegate wraps the coroutine's continuation. Because the task is already complete,
        // onComplete resumes at once with its result, and runBlocking returns that result.
        val result = runBlocking { suspendCancellableCoroutine<Any?> { TypedDelegate(it, 0).onComplete(done.task) } }
        assertEquals("done", result)
    }

    @Test
    fun workUtilsConvertersAndUriList() {
        // Stored values 0 to 5 map to 1 to 6, one higher each, and 6 is rejected.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), (0..5).map { WorkUtils.toNetworkType(it) })
        assertEquals(listOf(1, 2), (0..1).map { WorkUtils.toBackoffPolicy(it) })
        // The message joins prefix, value and suffix in the way Messages.format does.
        assertEquals("Could not convert 2 to BackoffPolicy", assertThrows(IllegalArgumentException::class.java) { WorkUtils.toBackoffPolicy(2) }.message)
        assertThrows(IllegalArgumentException::class.java) { WorkUtils.toNetworkType(6) }
        // Even inputs give n / 2 and odd ones give -(n + 1) / 2, so 3 gives -2.
        assertEquals(listOf(0, -1, 1, -2, 2), (0..4).map { WorkUtils.decodeZigZagInt(it) })

        assertTrue(WorkUtils.readUriList(null).entries.isEmpty())
        // Bytes that are not an object stream give an empty set instead of an exception.
        assertTrue(WorkUtils.readUriList(byteArrayOf(1, 2, 3)).entries.isEmpty())
        val blob = ByteArrayOutputStream().also { out ->
            ObjectOutputStream(out).use { it.writeInt(2); it.writeUTF("content://a"); it.writeBoolean(true); it.writeUTF("content://b"); it.writeBoolean(false) }
        }.toByteArray()
        val entries = WorkUtils.readUriList(blob).entries.toList()
        assertEquals(listOf(Uri.parse("content://a"), Uri.parse("content://b")), entries.map { it.uri })
        // Read order is kept, with the first entry's flag true and the second's false.
        assertEquals(listOf(true, false), entries.map { it.isTriggeredForDescendants })
    }

    @Test
    fun stateObserverAddsOnItsStateRemovesOnLeavingAndDropsOnDestroy() {
        var rebuilt = 0
        // The callback counts rebuilds, so each add or removal that asks for one shows up in
        // rebuilt.
        val registry = MenuProviderHost { rebuilt++ }
        val provider = object : MenuProvider {
            override fun onCreateMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) {}
            override fun onMenuItemSelected(item: android.view.MenuItem) = false
        }
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val observer = ProviderStateObserver(registry, Lifecycle.State.STARTED, provider)
        // ON_START is the event that reaches STARTED, so the provider is added and one rebuild
        // follows.
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(listOf(provider), registry.providers)
        assertEquals(1, rebuilt)
        // Leaving STARTED removes the provider and triggers a second rebuild.
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertTrue(registry.providers.isEmpty())
        assertEquals(2, rebuilt)
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        observer.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        assertTrue(registry.providers.isEmpty())
        // The second start and the destroy together raise the count by one only, so one of those
        // two events changes the providers without a rebuild.
        assertEquals(3, rebuilt)
    }

    @Test
    fun appDispatcherIsFoundByItsKeysOnly() {
        val dispatcher = object : AppDispatcher() {
            // Runs each block inline and leaves continuations unwrapped: the least a dispatcher
            // needs for these lookups.
            override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
            override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
        }
        // Any context element is also a one-element context of its own.
        val context: CoroutineContext = dispatcher
        assertSame(dispatcher, context[AppDispatcher.Key])
        assertSame(dispatcher, context[ContinuationInterceptor])
        // requiresDispatch is not overridden here, so this checks the value the base class gives.
        assertTrue(dispatcher.requiresDispatch())
        // Removing by its own key leaves nothing behind.
        assertSame(EmptyCoroutineContext, context.minusKey(AppDispatcher.Key))
        // A key for another subtype of the same slot neither finds nor removes it.
        val other = ContextKey<ContinuationInterceptor, Other>(ContinuationInterceptor) { it as? Other }
        assertNull(context[other])
        assertSame(dispatcher, context.minusKey(other))
    }

    /**
     * Never built; it only gives the other key a subtype that the dispatcher fails to cast to.
     */
    abstract class Other : AppDispatcher()

    @Test
    fun libraryVersionAndBuildIdReader() {
        assertEquals("LibraryVersion{libraryName=okhttp, version=4.12}", LibraryVersion("okhttp", "4.12").toString())
        assertEquals(LibraryVersion("a", "1"), LibraryVersion("a", "1"))
        /**
         * Equality compares the fields in order, so swapping the two values gives a different
         * object.
         */
        assertFalse(LibraryVersion("a", "1") == LibraryVersion("1", "a"))
        assertThrows(NullPointerException::class.java) { LibraryVersion("a", null) }

        /**
         * Besides the three properties the assertion reads back, the JSON holds an extra key whose
         * value is an array.
         */
        val read = MultiTaskHandler(0).a(JsonReader(StringReader("""{"arch":"arm64","skip":[1],"libraryName":"lib.so","buildId":"abc"}"""))) as E_2
        assertEquals(listOf("arm64", "lib.so", "abc"), listOf(read.arch, read.libraryName, read.buildId))
        val missing = assertThrows(IllegalStateException::class.java) { MultiTaskHandler(0).a(JsonReader(StringReader("""{"libraryName":"x"}"""))) }
        /**
         * The required properties that are absent are listed in one message, separated by spaces.
         */
        assertEquals("Missing required properties: arch buildId", missing.message)
    }
}
