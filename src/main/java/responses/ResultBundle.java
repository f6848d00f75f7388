/*
 * Wraps a Bundle as a Parcelable with its own creator. writeToParcel and createFromParcel both
 * move only the bundle, so the two must stay symmetric.
 */
package responses;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A result held in a Bundle, nested as field 3 of a ComponentResult. */
public record ResultBundle(Bundle bundle) implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // A bundle written as null reads back as null.
            return new ResultBundle(parcel.readBundle());
        }

        @Override
        public Object[] newArray(int size) {
            return new ResultBundle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }
}
