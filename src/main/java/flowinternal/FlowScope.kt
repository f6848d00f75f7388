package flowinternal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope a flow collection runs in: the caller's continuation and context (kotlinx FlowCoroutine). */
class FlowScope(val continuation: Continuation<Unit>, override val coroutineContext: CoroutineContext) : CoroutineScope
