// Stand-in for the Google datatransport runtime (not served): only the shape the app's code uses.
package scheduling;

/** Where events wait to be uploaded. */
public interface EventStore {
}
