/*
 * Helper for debug text that names an object by identity, whatever its hashCode override returns.
 */
package app.dispatch

object DebugStrings {
    /** The object's identity hash in hex, as in toString's "Name@1a2b3c". */
    @JvmStatic
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
