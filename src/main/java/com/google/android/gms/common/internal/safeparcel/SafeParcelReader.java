/*
 * Decodes safe-parcel data field by field. Each reader takes a field header the caller has already
 * read, reads the size and then the value, and leaves the parcel at the end of the field.
 * Fixed-size readers insist the size is exactly their width. Variable-size ones go through read,
 * which jumps to the stated end whatever the inner reader used. validateObjectHeader gives the end
 * that an object's fields must reach, and ensureAtEnd checks it once they are read.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the safe-parcel field format. Every field starts with an int header: the field id in the
 * low 16 bits and the size in bytes in the high 16 bits, or 0xffff there and the size in the next
 * int. An object starts with a field of id 20293 whose size covers all its fields.
 */
public final class SafeParcelReader {
    /** Reads an object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // Taken after readSize, so an extended size int is already behind the start.
        int start = parcel.dataPosition();
        // (char) keeps the low 16 bits, which hold the field id.
        if ((char) header != 20293) {
            throw fail("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches int overflow from a huge size; past dataSize the object would run
        // off the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw fail("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** The size of the field, read from its header or from the int after it. */
    public static int readSize(Parcel parcel, int header) {
        // Header 0x00080003 gives id 3 and size 8; when the high half is 0xffff, the size is the
        // next int instead.
        return (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
    }

    /** Skips a field this reader does not know, so it keeps its default. */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves past the field's bytes without reading them.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that the fields of an object ended exactly where its header said. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Reading too little and reading too much both fail here.
        if (parcel.dataPosition() != end) {
            throw fail("Overread allowed size end=" + end, parcel);
        }
    }

    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw fail("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // Exactly 4 bytes; any other size is a format error, not a short read.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Booleans travel as a 4-byte int, and any nonzero value is true.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readStrongBinder);
    }

    public static String createString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readBundle);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createByteArray);
    }

    /** An int list: its count, then each value. */
    public static ArrayList createIntegerList(Parcel parcel, int header) {
        // A negative count ends the loop at once and gives an empty list.
        return read(parcel, header, p -> {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = p.readInt(); i > 0; i--) {
                list.add(p.readInt());
            }
            return list;
        });
    }

    public static ArrayList createStringList(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createStringArrayList);
    }

    /** A nested object, rebuilt by the creator of its type. */
    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return read(parcel, header, creator::createFromParcel);
    }

    /** A typed array, allocated by the creator's newArray so it has the element type. */
    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return read(parcel, header, p -> p.createTypedArray(creator));
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return read(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /** Reads a field of variable size. A size of 0 is null; after the read the field's end is set. */
    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = readSize(parcel, header);
        // Captured after the size, so pos + size is the field's end.
        int pos = parcel.dataPosition();
        // Zero size means no bytes follow, so nothing is consumed and null is returned.
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        // Jumps to the stated end, so the next header is read in the right place even if the inner
        // reader stopped early or ran over.
        parcel.setDataPosition(pos + size);
        return value;
    }

    private static BadParcelableException fail(String message, Parcel parcel) {
        // Returned rather than thrown, so callers write throw fail(...) and the compiler sees the
        // branch end.
        return new BadParcelableException(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
