/*
 * Reads one string at the parcel's current position and advances it; a written null reads back as
 * null.
 */
package records;

import android.os.Parcel;

/** A record holding one message, read straight from the parcel (kind 0 of ParcelCreator). */
public final class MessageRecord {
    public final String message;

    public MessageRecord(Parcel parcel) {
        this.message = parcel.readString();
    }
}
