// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package binder;

import android.os.IBinder;
import android.os.IInterface;

/** A proxy to a remote binder: the interface descriptor and the binder calls go to. */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
