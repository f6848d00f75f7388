/*
 * Runs a four-page intro in a ViewPager2 whose next button advances pages and, after the last
 * page, stores an INTRO flag in shared preferences and opens MainActivity. onCreate sets up an
 * edge-to-edge window with the status and navigation bars hidden, builds the pages and starts a
 * background TaskRunnable. onStart registers the activity with EventHub, and onDestroy unregisters
 * it. To register, the class hierarchy is scanned by reflection for public @Subscribe methods,
 * using FindState objects borrowed from a four-slot pool and caching the result per class. The
 * typesBySubscriber entry written during registration is what onStart checks and what onDestroy
 * removes, so the two must stay paired.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import org.greenrobot.eventbus.EventBusException

import tasks.TaskRunnable


import app.ads.intro.IntroAdHost
import app.ads.intro.ShimmerAdHost
import app.ads.intro.BlankFragment
import app.ads.intro.IntroAdFragment
import intro.IntroListener
import app.ads.intro.IntroNativeAdFragment
import app.ads.intro.ShimmerAdFragment

import ui.IntroPagerAdapter
import app.ui.OnBackPressedHandler

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.alvetor.gamebooster.gfx.speedupx.R

import com.google.android.gms.ads.nativead.NativeAd

import androidx.appcompat.app.AppCompatActivity

import androidx.core.view.WindowCompat

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level

import views.InsetsController

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe
import events.EventHub
import events.FindState
import events.HandlerMethod
import androidx.core.view.SoftwareKeyboardControllerCompat
import events.MethodFinder
import events.Subscription

/**
 * Acts as the host and listener for the intro ad fragments through the implemented interfaces, and
 * as an EventHub subscriber.
 */
class IntroFpsActivity : AppCompatActivity(), IntroAdHost, ShimmerAdHost, IntroListener {

    lateinit var viewPagerAdapter: IntroPagerAdapter
    lateinit var viewPager: ViewPager2
    lateinit var iv_skip_intro: ImageView
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * The four pages are created in onCreate and added in this order, which fixes their pager
     * positions 0 to 3.
     */
    lateinit var mPageOne: IntroAdFragment
    lateinit var mPageTwo: BlankFragment
    lateinit var mPageThree: IntroNativeAdFragment
    lateinit var mPageFour: ShimmerAdFragment

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Moves one page forward, or ends the intro when already on the last page. With four pages,
     * currentItem 2 becomes 3; at 3, nextItem is 4, which is not below itemCount 4, so finishIntro
     * runs. The adapter must already be set, or the !! throws.
     */
    fun showNextPage() {

        System.out.println("CHECK_CURRUNT_ITEM == 1")
        val nextItem = viewPager.currentItem + 1
        if (nextItem < viewPager.adapter!!.itemCount) {
            viewPager.currentItem = nextItem
        } else {
            finishIntro()
        }

    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     * finish() afterwards removes the intro from the back stack, so Back from MainActivity does
     * not return here.
     */
    fun finishIntro() {
        val prefs = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("INTRO", 1)
        editor.apply()
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        startActivity(mainActivityIntent)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        // Lets the layout draw behind the system bars before they are hidden below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val currentWindow: Window = window
        val windowInsets = SoftwareKeyboardControllerCompat(
            window.decorView.findViewById<View>(android.R.id.content)
        )
        // Pick the insets controller variant for the running API level
        val windowInsetsControllerCompat: InsetsController = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> InsetsController(
                currentWindow,
                windowInsets,
                1
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> InsetsController(
                currentWindow,
                windowInsets,
                1
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> InsetsController(
                currentWindow,
                windowInsets,
                0
            )

            else -> InsetsController(currentWindow, windowInsets, 0)
        }
        // Hide status bar
        windowInsetsControllerCompat.hideStatusBars()
        // Hide navigation
        windowInsetsControllerCompat.hideNavigationBars()


        viewPager = findViewById(R.id.view_pager)

        iv_skip_intro = findViewById(R.id.next_button)


        viewPagerAdapter = IntroPagerAdapter(this)
        mPageOne = IntroAdFragment()
        mPageTwo = BlankFragment()
        mPageThree = IntroNativeAdFragment()
        mPageFour = ShimmerAdFragment()
        // The order of the addPage calls is the page order that showNextPage steps through.
        viewPagerAdapter.addPage(mPageOne, "Page 1")
        viewPagerAdapter.addPage(mPageTwo, "Page 2")
        viewPagerAdapter.addPage(mPageThree, "Page 3")
        viewPagerAdapter.addPage(mPageFour, "Page 4")

        // Set before the click listener can fire, because showNextPage reads viewPager.adapter
        // with !!.
        viewPager.adapter = viewPagerAdapter

        iv_skip_intro.setOnClickListener {
            showNextPage()
        }

        Log.d("Testing", "startLoadingNativeAds() called")
        // TaskRunnable receives this activity and 11 and runs on a new plain thread, not on the
        // main thread.
        Thread(TaskRunnable(this, 11)).start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister this activity from the event hub
        val hub = EventHub.getDefault()
        // Holds the same hub lock that onStart holds while subscribing, so registration and
        // removal never interleave.
        synchronized(hub) {
            val eventTypes = hub.typesBySubscriber[this] as List<*>?
            if (eventTypes != null) {
                // The list holds every event type this activity subscribed to, and each type's
                // subscription list is searched for entries owned by this instance.
                for (eventType in eventTypes as List<Class<*>>) {
                    val subscriptions = hub.subscriptionsByEventType[eventType] as MutableList<*>?
                    if (subscriptions != null) {
                        var size = subscriptions.size
                        var index = 0
                        while (index < size) {
                            val subscription = subscriptions[index] as Subscription
                            // Matching is by identity, so subscriptions of other instances of this
                            // activity stay registered.
                            if (subscription.subscriber === this) {
                                subscription.active = false
                                subscriptions.removeAt(index)
                                // Stepping back after removeAt keeps the shifted element from
                                // being skipped. With size 3 and a match at index 1, the old index
                                // 2 moves to 1; index goes to 0, then to 1 again, and size becomes
                                // 2.
                                index--
                                size--
                            }
                            index++
                        }
                    }
                }
                // Dropping the entry lets a later onStart on a fresh registration pass its
                // containsKey check.
                hub.typesBySubscriber.remove(this)
            } else {
                // Reached when onDestroy runs without a matching registration, for example if
                // onStart threw before subscribing.
                hub.logger.log(
                    Level.WARNING,
                    "Subscriber to unregister was not registered before: " + IntroFpsActivity::class.java
                )
            }
        }
    }


    /**
     * This method must stay public and take exactly one parameter. Otherwise the scan in onStart
     * finds no handler and throws EventBusException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteAdvDataLoadedEvent(event: String) {
        Log.d("Remote", "onRemoteAdvDataLoadedEvent() called in INTRO")
    }

    override fun onStart() {
        super.onStart()

        // Register the annotated handler methods unless this activity is already registered
        val eventHub = EventHub.getDefault()
        // Skips registration when this instance is already registered, which keeps repeated
        // onStart calls from adding duplicate subscriptions.
        val isRegistered = synchronized(eventHub) {
            eventHub.typesBySubscriber.containsKey(this)
        }
        if (!isRegistered) {
            val hub = EventHub.getDefault()
            val methodCache = MethodFinder.methodCache
            // The cache is keyed by class, so the reflective scan below runs only while no entry
            // exists for IntroFpsActivity.
            var handlerMethods = methodCache[IntroFpsActivity::class.java] as List<HandlerMethod>?
            if (handlerMethods == null) {
                // Reuse a pooled find state when one is free
                var pooledState: FindState? = null
                synchronized(MethodFinder.statePool) {
                    // Takes the first non-null slot of the four and clears it under the pool lock,
                    // so no two callers get the same FindState.
                    for (index in 0 until 4) {
                        val candidate = MethodFinder.statePool[index]
                        if (candidate != null) {
                            MethodFinder.statePool[index] = null
                            pooledState = candidate
                            break
                        }
                    }
                }
                // A fresh FindState gets its own empty collections when every pool slot is empty.
                val findState = pooledState ?: FindState().also {
                    it.subscriberMethods = ArrayList<Any?>()
                    it.anyMethodByEventType = HashMap<Any?, Any?>()
                    it.subscriberClassByMethodKey = HashMap<Any?, Any?>()
                    it.methodKeyBuilder = StringBuilder(128)
                }
                findState.clazz = IntroFpsActivity::class.java
                findState.skipSuperClasses = false
                // Walk up the class hierarchy until a platform class is reached
                while (true) {
                    // The loop ends once clazz is set to null by either of the stop conditions at
                    // the bottom.
                    val currentClass = findState.clazz as Class<*>? ?: break
                    val declaredMethods: Array<Method> = try {
                        currentClass.declaredMethods
                    } catch (e: Throwable) {
                        // If declaredMethods fails, public methods are used instead. They already
                        // include inherited ones, so findState.skipSuperClasses is set to stop the walk up the
                        // class hierarchy.
                        val publicMethods: Array<Method> = try {
                            (findState.clazz as Class<*>).methods
                        } catch (linkageError: LinkageError) {
                            val message = "Could not inspect methods of " + (findState.clazz as Class<*>).name +
                                ". Please make this class visible to EventBus annotation processor to avoid reflection."
                            // A LinkageError here is rethrown wrapped in EventBusException, with the
                            // class name in the message.
                            throw EventBusException(message, linkageError)
                        }
                        findState.skipSuperClasses = true
                        publicMethods
                    }
                    for (method in declaredMethods) {
                        val modifiers = method.modifiers
                        // Bit 1 is Modifier.PUBLIC; a method with any modifier bit from the 0x1448
                        // mask is skipped.
                        if ((modifiers and 1) != 0 && (modifiers and 0x1448) == 0) {
                            val parameterTypes = method.parameterTypes
                            // Only a method with exactly one parameter qualifies, and that
                            // parameter's type becomes the event type.
                            if (parameterTypes.size == 1) {
                                val annotation = method.getAnnotation(Subscribe::class.java)
                                if (annotation != null) {
                                    val eventType = parameterTypes[0]
                                    val anyMethodByEventType = findState.anyMethodByEventType as HashMap<Any?, Any?>
                                    // The first method for an event type is accepted directly.
                                    // When a second one appears, the earlier Method goes through
                                    // findState.checkAddWithMethodSignature first, and its map entry is replaced by
                                    // findState. That way the earlier method is rechecked only
                                    // once per event type.
                                    val previous = anyMethodByEventType.put(eventType, method)
                                    val added: Boolean
                                    if (previous == null) {
                                        added = true
                                    } else {
                                        if (previous is Method) {
                                            // A failed recheck of the earlier method throws
                                            // IllegalStateException and aborts the scan.
                                            if (!findState.checkAddWithMethodSignature(previous, eventType)) {
                                                throw IllegalStateException()
                                            }
                                            anyMethodByEventType.put(eventType, findState)
                                        }
                                        added = findState.checkAddWithMethodSignature(method, eventType)
                                    }
                                    // Each accepted method keeps its annotation's thread mode,
                                    // priority and sticky flag. onRemoteAdvDataLoadedEvent, for
                                    // instance, becomes a HandlerMethod for String with
                                    // ThreadMode.MAIN.
                                    if (added) {
                                        val threadMode = annotation.threadMode
                                        (findState.subscriberMethods as ArrayList<HandlerMethod>).add(
                                            HandlerMethod(
                                                method,
                                                eventType,
                                                threadMode,
                                                annotation.priority,
                                                annotation.sticky
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Set by the public-methods fallback, whose array already includes inherited
                    // methods, so the walk ends here.
                    if (findState.skipSuperClasses) {
                        findState.clazz = null
                        continue
                    }
                    val superclass = (findState.clazz as Class<*>).superclass
                    findState.clazz = superclass
                    val name = superclass.name
                    // Walking continues only into superclasses outside these platform prefixes.
                    // IntroFpsActivity extends androidx.appcompat.app.AppCompatActivity, so only
                    // IntroFpsActivity itself is scanned.
                    if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.") &&
                        !name.startsWith("androidx.")
                    ) {
                        continue
                    }
                    findState.clazz = null
                }
                // The results are copied before the shared FindState collections are cleared for
                // reuse.
                val foundMethods = ArrayList<HandlerMethod>(findState.subscriberMethods as ArrayList<HandlerMethod>)
                handlerMethods = foundMethods
                (findState.subscriberMethods as ArrayList<*>).clear()
                (findState.anyMethodByEventType as HashMap<*, *>).clear()
                (findState.subscriberClassByMethodKey as HashMap<*, *>).clear()
                (findState.methodKeyBuilder as StringBuilder).setLength(0)
                // Resetting clazz and skipSuperClasses lets the next borrower start its walk from
                // a clean state.
                findState.clazz = null
                findState.skipSuperClasses = false
                // Return the find state to the pool
                synchronized(MethodFinder.statePool) {
                    // The state is stored in the first empty slot; if all four slots are full, it
                    // is not kept.
                    for (index in 0 until 4) {
                        if (MethodFinder.statePool[index] == null) {
                            MethodFinder.statePool[index] = findState
                            break
                        }
                    }
                }
                // The check runs after the state is back in the pool, so the throw does not lose a
                // pooled object.
                if (foundMethods.isEmpty()) {
                    throw EventBusException(
                        "Subscriber " + IntroFpsActivity::class.java +
                            " and its super classes have no public methods with the @Subscribe annotation"
                    )
                }
                methodCache.put(IntroFpsActivity::class.java, handlerMethods)
            }
            // hub.subscribe runs under the hub lock, as the unregistration in onDestroy does.
            synchronized(hub) {
                for (handlerMethod in handlerMethods) {
                    hub.subscribe(this, handlerMethod)
                }
            }
        }


        // OnBackPressedHandler with this activity and 3 handles Back, and the callback is bound to
        // this activity's lifecycle as its owner.
        this.onBackPressedDispatcher.addCallback(this, OnBackPressedHandler(this, 3))
    }


}
