/*
 * Drives one process-wide LifecycleRegistry from activity callbacks by counting started and
 * resumed activities. The first start and the first resume send ON_START and ON_RESUME, while the
 * last pause only posts delayedPause. pauseSent and stopSent record which events went out, so a
 * quick pause and resume, or stop and start, sends nothing. attach must be called once, on the
 * main thread, because a second call would count every callback twice.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import tasks.TaskRunnable

/**
 * The lifecycle of the whole app process (ProcessLifecycleOwner): started while any activity is
 * started, paused and stopped 700 ms after the last one pauses (TaskRunnable kind 18), so a
 * configuration change does not count.
 */
class ProcessLifecycle private constructor() : LifecycleOwner {
    @JvmField var startedCounter = 0
    @JvmField var resumedCounter = 0
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
    @JvmField val registry = LifecycleRegistry(this)
    private val handler = Handler(Looper.getMainLooper())
    private val delayedPause = TaskRunnable(this, 18)

    override val lifecycle: Lifecycle
        get() = registry

    /** Follows the app's activities from now on (for the library's owner, androidx.startup does this). */
    fun attach(context: Context) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Guarded by stopSent: after a stop and start inside the delay no ON_STOP was
                // sent, so no ON_START is sent either.
                if (++startedCounter == 1 && stopSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    stopSent = false
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (++resumedCounter == 1) {
                    if (pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        pauseSent = false
                    } else {
                        // The activity resumed before the delay ran out, so the queued pause is
                        // cancelled and observers see no pause.
                        handler.removeCallbacks(delayedPause)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // Rotation example: the old activity pauses (count 1 to 0, task posted) and stops;
                // the new one starts and resumes (0 to 1) within 700 ms, so the task is removed
                // and no event is sent.
                if (--resumedCounter == 0) handler.postDelayed(delayedPause, 700)
            }

            override fun onActivityStopped(activity: Activity) {
                // While the pause is still pending, pauseSent is false and no ON_STOP is sent
                // here.
                if (--startedCounter == 0 && pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    stopSent = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        @JvmField
        val instance = ProcessLifecycle()
    }
}
