package app.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for coroutine dispatchers.
 */
abstract class AppDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Registers the key so that context[AppDispatcher.Key] finds any AppDispatcher stored under
     * the ContinuationInterceptor slot. The cast yields null for interceptors of other types.
     */
    companion object {
        @JvmField
        val Key = ContextKey<ContinuationInterceptor, AppDispatcher>(
            ContinuationInterceptor,
            { element ->
                (element as? AppDispatcher) ?.let {
                    who -> who
                }
            })
    }

    /**
     * Dispatches execution of a runnable [block].
     *
     * @param context the context of the runnable execution.
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     **/
    public open fun requiresDispatch(): Boolean = this !is DirectDispatcher

    /**
     * Dispatches execution of a runnable [block] through [dispatch].
     *
     * @param context the context of the runnable execution
     */
    public open fun dispatchChecked(context: CoroutineContext, block: Runnable): Unit =
            dispatch(context, block)

    /**
     * A ContextKey matches when it is this element's key or names it as its base key, and safeCast
     * then filters by type. A plain ContinuationInterceptor key always returns this.
     */
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (key is ContextKey<*, *>)
            if (this.key === key || key.baseKey === this.key) key.safeCast(this) as? E else null
        else if (ContinuationInterceptor === key) this as E else null

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is ContextKey<*, *>)
            /**
             * The element is removed only when the key matches and safeCast accepts this. A key
             * that matches the slot but not the type leaves the context unchanged.
             */
            if ((this.key === key || key.baseKey === this.key) && key.safeCast(this) != null) EmptyCoroutineContext else this
        else if (ContinuationInterceptor === key) EmptyCoroutineContext else this

    /**
     * Prints the class name plus a hex identity, for example MyDispatcher@1a2b3c.
     */
    override fun toString(): String = "${this::class.java.simpleName}@${DebugStrings.hexAddress(this)}"
}
