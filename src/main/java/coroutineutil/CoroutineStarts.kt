/*
 * Starts a collect block as a coroutine with no dispatcher, so it runs on the caller's thread
 * until its first suspension.
 */
package coroutineutil

import flowinternal.CollectAction
import flowinternal.FlowScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CoroutineStarts {
    /**
     * Runs block at once in the calling thread. Returns COROUTINE_SUSPENDED if it suspended (scope's
     * continuation is resumed when it ends), else its result.
     */
    @JvmStatic
    fun startUndispatched(scope: FlowScope, receiver: FlowScope, block: CollectAction): Any? {
        val body: suspend FlowScope.() -> Unit = { block.invoke(this) }
        // scope.continuation is the completion, so scope receives the result or the exception.
        return body.startCoroutineUninterceptedOrReturn(receiver, scope.continuation)
    }
}
