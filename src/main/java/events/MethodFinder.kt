package events

import com.google.android.gms.common.api.internal.o_2
import java.util.concurrent.ConcurrentHashMap

/** The handler-method cache per subscriber class and the pool of four reusable find states. */
object MethodFinder {
    @JvmField
    val methodCache: MutableMap<Class<*>, List<HandlerMethod>> = ConcurrentHashMap()

    @JvmField
    val statePool = arrayOfNulls<o_2>(4)
}
