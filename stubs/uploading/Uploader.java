// Stand-in for the Google datatransport runtime (not served): only the shape the app's code uses.
package uploading;

import scheduling.EventStore;

/** Uploads the events of a store. */
public final class Uploader {
    public final EventStore store;

    public Uploader(EventStore store) {
        this.store = store;
    }
}
