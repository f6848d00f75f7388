// Stand-in for the Google datatransport runtime (not served): only the shape the app's code uses.
package inject;

/** A provider of one fixed instance. */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
