// Stand-in for Google Analytics for Firebase (measurement) internals (not served): only the shape the app's code uses.
package measurement;

/** The measurement runtime, holding its log. */
public final class MeasurementRuntime {
    public LogSink logSink;

    /** A component that was never created is a programming error. */
    public static void checkInitialized(LogSink sink) {
        if (sink == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
