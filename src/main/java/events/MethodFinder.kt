/*
 * Shared lookup storage: a thread-safe cache of handler lists keyed by subscriber class, and four
 * slots for reusing FindState objects.
 */
package events

import java.util.concurrent.ConcurrentHashMap

/** The handler-method cache per subscriber class and the pool of four reusable find states. */
object MethodFinder {
    @JvmField
    val methodCache: MutableMap<Class<*>, List<HandlerMethod>> = ConcurrentHashMap()

    @JvmField
    val statePool = arrayOfNulls<FindState>(4)
}
