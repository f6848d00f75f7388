// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package remote;

import api.BaseClient;

/** The telemetry logging client. */
public class RemoteClient extends BaseClient {
    public RemoteClient(RemoteProxy service) {
        super(service);
    }
}
