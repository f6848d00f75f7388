/*
 * Collects source into collector inside coroutineScope, so invoke suspends until the collection
 * and every child it starts have finished; a child's failure cancels the whole scope.
 */
package flowinternal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The body of a scoped collection: collects the source into the collector inside a child scope. */
class CollectAction(val source: Flow<Any?>, val collector: FlowCollector<Any?>, completion: Continuation<*>?) {
    suspend fun invoke(scope: FlowScope) {
        coroutineScope { source.collect(collector) }
    }
}
