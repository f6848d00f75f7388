/*
 * Writes safe-parcel fields in two ways. When the size is known, writeHeader writes it before the
 * value. For a string or a parcelable, the size is not known up front: beginObjectHeader writes
 * the long-form header with a 0 size, the value is written, and finishObjectHeader goes back to
 * patch the real size in. The begin and finish calls must be paired with the same start.
 */
package writer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the safe-parcel field format that SafeParcelReader reads: an int header with the field id in the low
 * 16 bits and the size in the high 16 bits, or 0xffff there and the size in the next int.
 */
public final class ParcelWriter {
    /**
     * Starts a field of variable size (id 20293 starts an object). The size is left at 0 and
     * filled in by finishObjectHeader with the returned start.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        // The returned position is just past the size placeholder, so the placeholder sits 4 bytes
        // before it.
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // For example, with the header at 0 and the placeholder at 4, start is 8. A value of 20
        // bytes leaves end at 28, so 20 is written at position 4 and the position returns to 28.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes the header of a field whose value of the given byte size the caller writes next. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // 0xffff in the high half marks the long form, so a size of 0xffff or more needs the extra
        // int. A size of 100 with id 3 packs as 100 << 16 | 3.
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** A null value writes no field, so it reads back as the reader's null default. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }
}
