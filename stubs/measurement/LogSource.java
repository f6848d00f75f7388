// Stand-in for Google Analytics for Firebase (measurement) internals (not served): only the shape the app's code uses.
package measurement;

/** Logs on behalf of a measurement runtime. */
public final class LogSource {
    public final Object runtime;

    public LogSource(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
