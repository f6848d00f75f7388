/*
 * Holds one payload row; only its CREATOR is defined here, so reading goes through ParcelCreator
 * kind 7.
 */
package events;

import android.os.Bundle;
import android.os.Parcelable;

import records.ParcelCreator;

/** Kind 7 of ParcelCreator: fields 1 to 7 in the order of the components. */
public record PayloadRecord(long rowId, byte[] payload, String name, Bundle extras, int type, long creationTime, String label) {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);
}
