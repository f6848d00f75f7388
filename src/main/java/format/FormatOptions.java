/*
 * Holds a named format's version pair and two switches; ParcelCreator reads it through its
 * fallback branch, kind -1.
 */
package format;

import android.os.Parcelable;

import records.ParcelCreator;

/** The default kind of ParcelCreator (any kind outside 0 to 24): fields 2 to 6 in the order of the components. */
public record FormatOptions(String name, int majorVersion, int minorVersion, boolean enabled, boolean forced) {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(-1);
}
