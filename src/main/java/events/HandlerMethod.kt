package events

import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Method

/** One @Subscribe method of a subscriber class, as EventHub.subscribe files it. */
class HandlerMethod(
    @JvmField val method: Method,
    @JvmField val eventType: Class<*>,
    @JvmField val threadMode: ThreadMode,
    @JvmField val priority: Int,
    @JvmField val sticky: Boolean
)
