package flowinternal

import flow.SourceFlow
import flow.ValueCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

/** The body of a scoped collection: collects the source into the collector inside a child scope. */
class CollectAction(val source: SourceFlow, val collector: ValueCollector, completion: Continuation<*>?) {
    suspend fun invoke(scope: FlowScope) {
        coroutineScope { source.collect(collector) }
    }
}
