package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import tasks.TaskRunnable

/**
 * The lifecycle of the whole app process (ProcessLifecycleOwner): started while any activity is
 * started, paused and stopped 700 ms after the last one pauses (TaskRunnable kind 18), so a
 * configuration change does not count. a = started activities, b = resumed activities,
 * c = ON_PAUSE sent, d = ON_STOP sent, f = the registry, i = the one instance.
 */
class F_2 private constructor() : LifecycleOwner {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry(this)
    private val handler = Handler(Looper.getMainLooper())
    private val delayedPause = TaskRunnable(this, 18)

    override val lifecycle: Lifecycle
        get() = f

    /** Follows the app's activities from now on (for the library's owner, androidx.startup does this). */
    fun attach(context: Context) {
        f.e(Lifecycle.Event.ON_CREATE)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (++a == 1 && d) {
                    f.e(Lifecycle.Event.ON_START)
                    d = false
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (++b == 1) {
                    if (c) {
                        f.e(Lifecycle.Event.ON_RESUME)
                        c = false
                    } else {
                        handler.removeCallbacks(delayedPause)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (--b == 0) handler.postDelayed(delayedPause, 700)
            }

            override fun onActivityStopped(activity: Activity) {
                if (--a == 0 && c) {
                    f.e(Lifecycle.Event.ON_STOP)
                    d = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** LifecycleRegistry under its callers' names: a adds an observer, b removes it, e moves on to an event. */
    class Registry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
        fun a(observer: LifecycleObserver) = addObserver(observer)
        fun b(observer: LifecycleObserver) = removeObserver(observer)
        fun e(event: Lifecycle.Event) = handleLifecycleEvent(event)
    }

    companion object {
        @JvmField
        val i = F_2()
    }
}
