/*
 * Keeps a menu provider listed only while its lifecycle is at or above targetState. Reaching that
 * state adds it and rebuilds the menu, dropping below removes it and rebuilds, and destruction
 * removes it with no rebuild.
 */
package menuhost

import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ProviderStateObserver(
    val host: MenuProviderHost,
    val targetState: Lifecycle.State,
    val provider: MenuProvider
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

        val callback = host.callback
        val binders = host.providers

        // Only the first matching branch runs, so the entering event wins over the later checks.
        when (event) {
            eventTargetState -> {
                // The binding is added before callback runs, so the callback sees the updated
                // list.
                binders.add(provider)
                callback.run()
            }
            // Destruction removes the provider without running callback.
            Lifecycle.Event.ON_DESTROY -> host.removeMenuProvider(provider)
            // downFrom gives the event that leaves targetState downward, e.g. ON_STOP for STARTED
            // and ON_PAUSE for RESUMED; for CREATED it is ON_DESTROY, which the branch above
            // already takes.
            Lifecycle.Event.downFrom(targetState) -> {
                // Removing a provider that is not listed leaves the list unchanged, but callback
                // still runs.
                binders.remove(provider)
                callback.run()
            }
            else -> {}
        }
    }
}
