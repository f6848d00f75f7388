/*
 * Reports whether system tracing is active through android.os.Trace, which needs API 29 or higher.
 */
package tracing

import android.os.Trace

object TraceState {
    /** Read by its callers only to load this class; the value is unused. */
    @JvmField
    val level = 0

    /** Whether the app is being traced (API 29+). */
    @JvmStatic
    fun isEnabled(): Boolean = Trace.isEnabled()
}
