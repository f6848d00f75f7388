/*
 * Immutable ad request configuration record that can nest: children holds further instances of the
 * same record.
 */
package ads.internal;

import android.os.Parcelable;

/**
 * Type 9 of AdParcelCreator: fields 2 to 16 in the order of the components; field 8 is a typed
 * array of AdRequestConfig.
 */
public record AdRequestConfig(String name, int value3, int value4, boolean flag5, int value6, int value7, AdRequestConfig[] children,
                              boolean flag9, boolean flag10, boolean flag11, boolean flag12, boolean flag13, boolean flag14, boolean flag15,
                              boolean flag16)
{
    /**
     * Parcel creator for this record, an AdParcelCreator built for type 9.
     */
    public static final Parcelable.Creator CREATOR = new AdParcelCreator(9);
}
