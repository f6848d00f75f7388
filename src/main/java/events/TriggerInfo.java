/*
 * Carries one trigger's name, extras, source and timestamp across a Parcel. Writing is handed to
 * ParcelCreator.writeTriggerInfo together with the flags, and reading goes through the shared
 * ParcelCreator of kind 5.
 */
package events;

import android.os.Parcel;
import android.os.Parcelable;

import records.ParcelCreator;

/** Kind 5 of ParcelCreator, written by ParcelCreator.writeTriggerInfo. */
public final class TriggerInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public final String name;
    public final ExtrasHolder extras;
    public final String source;
    public final long timestamp;

    public TriggerInfo(String name, ExtrasHolder extras, String source, long timestamp) {
        this.name = name;
        this.extras = extras;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are passed on here, unlike in ConversionEvent's write.
        ParcelCreator.writeTriggerInfo(this, parcel, flags);
    }
}
