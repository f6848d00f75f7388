/*
 * Carries one conversion event across a Parcel. The constructor only stores the eight values.
 * Writing is handed to ParcelCreator.writeConversionEvent, and reading goes through the shared
 * ParcelCreator built with kind 10.
 */
package events;

import android.os.Parcel;
import android.os.Parcelable;

import records.ParcelCreator;

/** Kind 10 of ParcelCreator, written by ParcelCreator.writeConversionEvent. */
public final class ConversionEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public final int version;
    public final String name;
    public final long timestamp;
    /**
     * The boxed fields can hold null, unlike version and timestamp.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public ConversionEvent(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeConversionEvent(this, parcel);
    }
}
