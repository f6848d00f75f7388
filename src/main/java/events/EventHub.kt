/*
 * Keeps the bus's registration tables. subscribe files a handler into its event type's list, which
 * is kept in descending priority, and lists the event type under its subscriber. Both maps are
 * plain HashMaps, so the caller must serialize concurrent subscribe calls.
 */
package events

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event bus: which event types each subscriber handles and the subscriptions per event
 * type, ordered by priority. Logging goes through EventBus's logger.
 */
class EventHub {
    @JvmField
    val typesBySubscriber: MutableMap<Any, MutableList<Class<*>>> = HashMap()

    @JvmField
    val subscriptionsByEventType: MutableMap<Class<*>, CopyOnWriteArrayList<Subscription>> = HashMap()

    val logger: Logger
        get() = EventBus.getDefault().logger

    /** Files one handler method of subscriber; callers hold this hub's lock. */
    fun subscribe(subscriber: Any, handlerMethod: HandlerMethod) {
        val eventType = handlerMethod.eventType
        val subscriptions = subscriptionsByEventType.getOrPut(eventType) { CopyOnWriteArrayList() }
        val newSubscription = Subscription(subscriber, handlerMethod)
        var index = 0
        // Passes every subscription of equal or higher priority, so equals keep arrival order:
        // with priorities 5, 3, 3, a new 3 goes to index 3 and a new 4 goes to index 1.
        while (index < subscriptions.size && handlerMethod.priority <= subscriptions[index].handlerMethod.priority) {
            index++
        }
        subscriptions.add(index, newSubscription)
        typesBySubscriber.getOrPut(subscriber) { ArrayList() }.add(eventType)
    }

    companion object {
        private val defaultHub = EventHub()

        @JvmStatic
        fun getDefault() = defaultHub
    }
}
