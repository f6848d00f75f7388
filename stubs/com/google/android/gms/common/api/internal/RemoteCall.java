// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package com.google.android.gms.common.api.internal;

/** A call made on a connected client; it completes the task source it is given. */
public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
