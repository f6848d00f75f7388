/*
 * Holds an intent's parts as strings next to an Intent, a callback binder and a launch flag; only
 * CREATOR is defined here, using ParcelCreator kind 21.
 */
package overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import records.ParcelCreator;

/** Kind 21 of ParcelCreator: fields 2 to 11 in the order of the components. */
public record OverlayRequest(String action, String uri, String mimeType, String packageName, String className, String flags, String extras,
                             Intent intent, IBinder callbackBinder, boolean launchFlag) {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);
}
