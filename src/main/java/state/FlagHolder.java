/*
 * Saves one boolean with a view's state by writing the super state first and then the flag as a
 * single byte, 1 for true and 0 for false.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import records.ParcelCreator;

/** Saved view state with one flag, written as a byte after the super state (kind 12 of ParcelCreator). */
public class FlagHolder extends AbsSavedState {
    /**
     * Parcels are rebuilt through kind 12 of ParcelCreator.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    public boolean flag;

    public FlagHolder(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (flag ? 1 : 0));
    }
}
