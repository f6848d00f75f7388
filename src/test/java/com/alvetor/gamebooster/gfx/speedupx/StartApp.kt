/*
 * Walks the app as a new user would, starting from the launcher activity. Each screen is built,
 * given eight seconds of virtual time, and has its class name and visible texts printed. The walk
 * then follows whatever activity that screen started and stops at the first screen that starts
 * none.
 */
package com.alvetor.gamebooster.gfx.speedupx

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in its host, Robolectric, as a new user would: the application from the manifest, then its launcher
 * activity, letting each screen run its course, and prints every screen it reaches (name and visible texts).
 * Run with `mvn -q test -Dtest=StartApp`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A null intent here, meaning no launcher activity, leaves the loop without running once.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
            println("== " + activity.javaClass.simpleName)
            texts(activity.window.decorView).forEach { println("   " + it) }
            // Consuming the started intent moves the walk to the next screen.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view and everything under it is skipped, blank texts are dropped, and views
        // that are neither text nor group add nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
