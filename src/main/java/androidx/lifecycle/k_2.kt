package androidx.lifecycle

/** Lifecycle event helpers. */
object k_2 {
    /** The event that leaves [state] downwards (Lifecycle.Event.downFrom), null for DESTROYED and INITIALIZED. */
    @JvmStatic
    fun a(state: Lifecycle.State): Lifecycle.Event? = Lifecycle.Event.downFrom(state)
}
