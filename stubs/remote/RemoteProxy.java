// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package remote;

import android.os.IBinder;

import binder.BinderProxy;

/** The telemetry logging service's proxy. */
public class RemoteProxy extends BinderProxy {
    public RemoteProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
