package com.alvetor.gamebooster.gfx.speedupx


import app.ads.AdEventCallback
import app.ads.AdLoaderCoroutine
import app.ads.AppOpenAdHolder


import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

import app.lifecycle.ProcessLifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.concurrent.Executors

/**
 * Application-wide hook. It forces portrait on every activity, records which activity last
 * started, and drives the app open ad through onStart.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    companion object {
        // Read only to load the class (its value is unused).
        @JvmField var counter = 0
    }


    override fun onCreate() {
        super<Application>.onCreate()
        val appContext = this;
        // Registered before anything else in onCreate, so the first activity's lifecycle callbacks
        // are always seen.
        registerActivityLifecycleCallbacks(this)

        // The process lifecycle follows the activities from here on.
        ProcessLifecycle.instance.attach(this)
        // Undone by the matching call in onTerminate.
        ProcessLifecycle.instance.registry.addObserver(this)


        Log.d("APP", "onCreate: ")

        val executor = Executors.newSingleThreadExecutor()
        
        // The single-thread executor keeps applicationScope off the main thread, so onCreate does
        // not wait for it.
        executor.execute { applicationScope(appContext) }


        val job = Dispatchers.IO
        val backgroundScope = CoroutineScope(Job() + job)
        backgroundScope.launch(block = AdLoaderCoroutine(appContext, null))

        // Must be set before any activity starts, because onActivityStarted and onStart read it without
        // a check.
        appOpenAdManager = AppOpenAdHolder()


    }

    override fun onTerminate() {
        Log.d("APP", "onTerminate: ")

        this.unregisterActivityLifecycleCallbacks(this)
        ProcessLifecycle.instance.registry.removeObserver(this)
        super<Application>.onTerminate()
    }

    private lateinit var appOpenAdManager: AppOpenAdHolder
    private var currentActivity: Activity? = null


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onActivityStarted(activity: Activity) {

        // While an ad is showing, the newly started activity is not recorded and the previous one
        // stays the target.
        if (!appOpenAdManager.showing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}


    /**
     * Lifecycle observer callback that shows the app open ad, or loads one when none is ready.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Does nothing until some activity has started.
        currentActivity?.let { activity ->
            with(appOpenAdManager) {
                if (!showing) {
                    if (!isAdAvailable()) {
                        loadAd(activity)
                    } else {
                        val ad = this.ad
                        if (ad != null) {
                            // The callback is attached before the show call below, so it is in
                            // place for the ad's events.
                            ad.fullScreenContentCallback = AdEventCallback(this, activity)
                        }
                        ad?.show(activity)
                    }
                }
            }

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d("APP", "onConfigurationChanged: ")
        super<Application>.onConfigurationChanged(newConfig)
    }
}
