// Stand-in for the Google datatransport runtime (not served): only the shape the app's code uses.
package contexts;

/** A provider of the application context. */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
