/*
 * Saves one nullable Integer next to a view's superclass state. The write puts the super state
 * first and the value after it, and ParcelCreator kind 24 has to read them in that order.
 */
package holders;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import records.ParcelCreator;

/** Saved view state with one nullable Integer, written as a value after the super state (kind 24 of ParcelCreator). */
public class IntegerHolder extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);

    public Integer value;

    public IntegerHolder(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeValue(value);
    }
}
