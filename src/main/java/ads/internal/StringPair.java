/*
 * Two-string record whose parcel creator is AdParcelCreator built for type 0.
 */
package ads.internal;

import android.os.Parcelable;

/**
 * Type 0 of AdParcelCreator: field 1 first, 2 second.
 */
public record StringPair(String first, String second)
{
    public static final Parcelable.Creator CREATOR = new AdParcelCreator(0);
}
