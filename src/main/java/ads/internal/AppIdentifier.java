/*
 * Single-string record whose parcel creator is AdParcelCreator built for type 6.
 */
package ads.internal;

import android.os.Parcelable;

/**
 * Type 6 of AdParcelCreator: the text is field 15.
 */
public record AppIdentifier(String text)
{
    public static final Parcelable.Creator CREATOR = new AdParcelCreator(6);
}
