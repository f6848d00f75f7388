package binders;

import android.os.IBinder;

/** Kind 18 of ParcelCreator: fields 1 to 3 in the order of the components. */
public record BinderPair(boolean flag, IBinder firstBinder, IBinder secondBinder) {
}
