package flow

import kotlin.coroutines.Continuation

/** A flow as compiled code sees it: collect returns COROUTINE_SUSPENDED or, once done, Unit. */
interface ValueFlow {
    fun collect(collector: ValueCollector, callback: Continuation<Any?>): Any?
}
