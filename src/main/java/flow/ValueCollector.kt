package flow

import kotlinx.coroutines.flow.FlowCollector

/** Receives the values of a flow (a kotlinx.coroutines FlowCollector). */
fun interface ValueCollector : FlowCollector<Any?>
