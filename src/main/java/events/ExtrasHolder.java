/*
 * Wraps a Bundle as a Parcelable whose write uses ParcelWriter's object-header framing;
 * ParcelCreator kind 4 reads it back.
 */
package events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import records.ParcelCreator;
import writer.ParcelWriter;

/** Kind 4 of ParcelCreator: the bundle is field 2 of its object. */
public record ExtrasHolder(Bundle bundle) implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Opens the outer object header; the finish at the end closes it with the start returned
        // here.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A null bundle writes an empty object with no field 2.
        if (bundle != null) {
            int field = ParcelWriter.beginObjectHeader(parcel, 2);
            parcel.writeBundle(bundle);
            ParcelWriter.finishObjectHeader(parcel, field);
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
