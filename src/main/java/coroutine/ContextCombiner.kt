package coroutine

import kotlin.coroutines.CoroutineContext

/** CoroutineContext.plus as a static call. */
object ContextCombiner {
    @JvmStatic
    fun plus(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
