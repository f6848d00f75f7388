// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package api;

import android.os.IInterface;

/** A connected Play services client: getService() is the remote service's proxy. */
public class BaseClient {
    private final IInterface service;

    public BaseClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
