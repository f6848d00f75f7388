/*
 * Client record that may chain to another ClientInfo and carry a binder; AdParcelCreator type 2
 * creates it.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcelable;

/**
 * Type 2 of AdParcelCreator: fields 1 to 5 in the order of the components; field 4 nests another ClientInfo.
 */
public record ClientInfo(int number, String first, String second, ClientInfo nested, IBinder binder)
{
    public static final Parcelable.Creator CREATOR = new AdParcelCreator(2);
}
