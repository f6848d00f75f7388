package menus

import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateObserver(
    val observers: ObserverRegistry,
    val targetState: Lifecycle.State,
    val observer: MenuProvider
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // States other than CREATED, STARTED and RESUMED map to null. With those states the first
        // branch never matches.
        val eventTargetState = when (targetState) {
            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
            else -> null
        }

        val callback = observers.callback
        val binders = observers.observerList

        // Only the first matching branch runs, so the entering event wins over the later checks.
        when (event) {
            eventTargetState -> {
                // The binding is added before callback runs, so the callback sees the updated
                // list.
                binders.add(observer)
                callback.run()
            }
            // Destruction removes the observer without running callback.
            Lifecycle.Event.ON_DESTROY -> observers.removeObserver(observer)
            Lifecycle.Event.downFrom(targetState) -> {
                binders.remove(observer)
                callback.run()
            }
            else -> {}
        }
    }
}
