/*
 * Wraps an exception into a failed Result value that Java callers can pass to resumeWith.
 */
package results;

import kotlin.ResultKt;

/** Builds a failed Result's value, the form Continuation.resumeWith takes for an exception. */
public final class ResultFailures {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
