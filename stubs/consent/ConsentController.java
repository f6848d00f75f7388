// Stand-in for the User Messaging Platform internals (not served): only the shape the app's code uses.
package consent;

/** UMP's consent information: updating is true while a consent-info update is in flight, guarded by lock. */
public final class ConsentController {
    public final Object lock = new Object();
    public boolean updating;
}
