/*
 * Pairs a subscriber with one handler; active is volatile, so other threads see its change at
 * once.
 */
package events

/** A subscriber object with one of its handler methods; active turns false on unregister. */
class Subscription(@JvmField val subscriber: Any, @JvmField val handlerMethod: HandlerMethod) {
    @Volatile
    @JvmField
    var active = true
}
