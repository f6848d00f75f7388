package coroutines;

import kotlinx.coroutines.CancellableContinuation;

/** A waiting coroutine (kotlinx CancellableContinuation): resumed with a result or cancelled. */
public final class ActivityUtils {
    public final CancellableContinuation<Object> continuation;

    public ActivityUtils(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    public void cancel(Throwable cause) {
        continuation.cancel(cause);
    }

    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
