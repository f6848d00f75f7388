// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package api;

import android.os.Parcel;

/** Telemetry data sent to the service: an API version, written to a parcel. */
public class RequestOptions {
    public final int version;

    public RequestOptions(int version) {
        this.version = version;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
    }
}
