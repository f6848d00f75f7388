package app.dispatch

import kotlin.coroutines.CoroutineContext

/**
 * A context key for a subtype E of the element stored under [baseKey]: context[key] finds that
 * element only when [safeCast] accepts it.
 */
class ContextKey<B : CoroutineContext.Element, E : B>(
    val baseKey: CoroutineContext.Key<B>,
    val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E>
