/*
 * Parcels a ComponentName, and the creator reads it back in the same layout that writeToParcel
 * writes.
 */
package components;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/** A reference to a component, nested as field 2 of a ComponentResult. */
public record ComponentRef(ComponentName component) implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // This must mirror writeToParcel: a null component is written as a marker and read
            // back as null.
            return new ComponentRef(ComponentName.readFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            // Gives a ComponentRef[], so typed arrays keep the element type.
            return new ComponentRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ComponentName.writeToParcel(component, parcel);
    }
}
