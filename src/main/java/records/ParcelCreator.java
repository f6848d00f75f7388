/*
 * Rebuilds records from Android parcels and makes typed arrays for them, with the kind number
 * given at construction choosing the record type in both createFromParcel and newArray. Most kinds
 * read a self-describing object. validateObjectHeader gives the end offset, then a loop reads one
 * int header per field, dispatches on the field id in its low 16 bits, and passes unknown ids to
 * skipUnknownField; ensureAtEnd then checks where the loop stopped. Kind 16 reads a fixed sequence
 * of values, and kinds 0, 12 and 24 start by handing the parcel to the record's own constructor.
 * Two static writers emit trigger and conversion records in the field-id layout that kinds 5 and
 * 10 read back.
 */
package records;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import binders.BinderPair;
import binders.FlagState;
import codes.NameCode;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import components.ComponentRef;
import display.DisplayOptions;
import events.BatchList;
import events.BundleHolder;
import events.ClientConfig;
import events.ConversionEvent;
import events.ExtrasHolder;
import events.ItemList;
import events.PayloadRecord;
import events.PingRecord;
import events.SessionSnapshot;
import events.TimingRecord;
import events.TriggerInfo;
import format.FormatOptions;
import holders.IntegerHolder;
import overlay.OverlayRequest;
import responses.ResultBundle;
import results.ComponentResult;
import results.IntentResult;
import results.NamedList;
import settings.SettingsState;
import state.FlagHolder;
import tokens.TokenRecord;
import writer.ParcelWriter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One creator class serves every record type, and instances differ only in kind. Any kind outside
 * 0 to 24, negative values included, falls to the default branch of both switches, which produces
 * FormatOptions.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once and read on every call. Both switches list the same kinds and the same types, so
     * the object createFromParcel returns always fits the component type of the array newArray
     * makes for that kind.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a TriggerInfo as one header-framed object: name as field 2, extras as a nested
     * parcelable in field 3, source as field 4 and the timestamp as field 5. Kind 5 of
     * createFromParcel reads exactly these ids back. No field 1 is written. The flags argument is
     * passed only to the nested extras write.
     */
    public static void writeTriggerInfo(TriggerInfo triggerInfo, Parcel parcel, int flags) {
        String name = triggerInfo.name;
        // 20293 marks the start of an object header
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A null name is passed straight to writeString. What ends up in the parcel for null is
        // that helper's decision.
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.writeParcelable(parcel, 3, triggerInfo.extras, flags);
        ParcelWriter.writeString(parcel, 4, triggerInfo.source);
        // The long is framed by hand. This header announces field 5 with an 8-byte payload, which
        // has to match the single writeLong that follows, because the reader uses readLong for id
        // 5 and that call expects 8 bytes.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(triggerInfo.timestamp);
        // Must come after every field so the recorded object length covers all of them. The
        // reader's validateObjectHeader derives its end offset from that length, so a field
        // written after this call would lie outside the object the reader sees.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes a ConversionEvent in the layout kind 10 reads: version as field 1, name as 2,
     * timestamp as 3, the optional long as 4, the two strings as 6 and 7, and the optional double
     * as 8. Unlike writeTriggerInfo, it takes no flags argument, since no nested parcelable is
     * written.
     */
    public static void writeConversionEvent(ConversionEvent event, Parcel parcel) {
        int version = event.version;
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 carries a 4-byte payload, the width of the writeInt that follows. Kind 10 reads
        // it back with readInt into version.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, event.name);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(event.timestamp);
        // The boxed long is written only when it is set. A missing field 4 leaves longValue null
        // on the kind 10 side, just as a zero-size field 4 would.
        Long longValue = event.longValue;
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            // Auto-unboxing is safe here because of the null check above. Header and value are
            // written together so the declared 8 bytes match the long.
            parcel.writeLong(longValue);
        }
        ParcelWriter.writeString(parcel, 6, event.stringValue);
        ParcelWriter.writeString(parcel, 7, event.origin);
        // Same rule as the long: a null doubleValue writes nothing, and kind 10 keeps its null
        // default for id 8.
        Double doubleValue = event.doubleValue;
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue);
        }
        // Closes the object opened at start. Every optional field has already been written or left
        // out, so the length covers only what is present.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads nothing here. MessageRecord's own parcel constructor decides how
                // much of the parcel it consumes.
                return new MessageRecord(parcel);
            case 1: {
                // end is the absolute data position where this object stops. Every loop in this
                // method runs while the position is below it, so fields of a following object are
                // never read as this one's.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstTime = 0;
                long secondTime = 0;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. Casting to char keeps the low 16 bits,
                    // which hold the field id, so a header of 0x00080003 gives id 3 whatever sits
                    // in the upper half.
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // A field id may appear more than once. Each read simply overwrites the
                        // variable, so the last occurrence wins, and the same holds in every loop
                        // below.
                        firstTime = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 2) {
                        type = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        // Unknown ids are skipped by their declared size, so a parcel carrying ids
                        // this branch does not handle still parses, and the loop resumes at the
                        // next header.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondTime = SafeParcelReader.readLong(parcel, header);
                    }
                }
                // Checks that the loop stopped exactly at end. A field whose declared size ran
                // past the object's bounds leaves the position elsewhere, and this call then fails
                // instead of returning a record.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields absent from the parcel keep their zero defaults. The constructor takes
                // type first, although in the wire order type is field 2, between firstTime (1)
                // and secondTime (3).
                return new TimingRecord(type, firstTime, secondTime);
            }
            case 2: {
                // Kind 2 reads ids 2 to 12. Id 1 has no case and is skipped like any unknown id.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean active = false;
                String appId = null;
                String origin = null;
                ConversionEvent conversionEvent = null;
                String triggerName = null;
                TriggerInfo firstTrigger = null;
                TriggerInfo secondTrigger = null;
                TriggerInfo thirdTrigger = null;
                long creationTime = 0;
                long timeout = 0;
                long triggeredTime = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char labels '\t', '\n' and '\f' below are just ids 9, 10 and 12 written
                    // as characters. They match exactly like the numeric labels.
                    switch ((char) header) {
                        case 2:
                            appId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            origin = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // The nested conversion event is parsed by ConversionEvent.CREATOR
                            // inside this field's bounds. An absent id 4 leaves it null.
                            conversionEvent = (ConversionEvent) SafeParcelReader.createParcelable(parcel, header, ConversionEvent.CREATOR);
                            break;
                        case 5:
                            creationTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            // active is the only boolean here, and it defaults to false when id 6
                            // is missing.
                            active = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            triggerName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            // Three TriggerInfo slots (ids 8, 10 and 12) all use
                            // TriggerInfo.CREATOR. Each one is independent and stays null when its
                            // id is missing.
                            firstTrigger = (TriggerInfo) SafeParcelReader.createParcelable(parcel, header, TriggerInfo.CREATOR);
                            break;
                        case '\t':
                            timeout = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\n':
                            secondTrigger = (TriggerInfo) SafeParcelReader.createParcelable(parcel, header, TriggerInfo.CREATOR);
                            break;
                        case 11:
                            triggeredTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\f':
                            thirdTrigger = (TriggerInfo) SafeParcelReader.createParcelable(parcel, header, TriggerInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The argument order follows the field ids 2 through 12, so it differs from the
                // order in which the locals are declared above.
                return new SessionSnapshot(appId, origin, conversionEvent, creationTime, active, triggerName, firstTrigger, timeout, secondTrigger, triggeredTime, thirdTrigger);
            }
            case 3: {
                // Kind 3 wraps a single Bundle stored under id 1. An object with no fields returns
                // a BundleHolder holding null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 4: {
                // Same shape as kind 3, except that the bundle lives under id 2. If a kind 3
                // object is read here, its id 1 bundle is skipped and the result holds null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ExtrasHolder(bundle);
            }
            case 5: {
                // Mirrors writeTriggerInfo: ids 2, 3, 4 and 5 map to name, extras, source and
                // timestamp. An object without id 5 gives timestamp 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                ExtrasHolder extras = null;
                String source = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        // The extras come back as an ExtrasHolder parsed by ExtrasHolder.CREATOR,
                        // bounded by this field's declared size.
                        extras = (ExtrasHolder) SafeParcelReader.createParcelable(parcel, header, ExtrasHolder.CREATOR);
                    } else if (field != 4) {
                        if (field != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        source = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TriggerInfo(name, extras, source, timestamp);
            }
            case 6: {
                // Kind 6 stores message as id 1, timestamp as id 2 and code as id 3. The
                // constructor wants them as code, timestamp, message.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String message = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        message = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        if (field != 3) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            code = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        timestamp = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PingRecord(code, timestamp, message);
            }
            case 7: {
                // Kind 7 covers ids 1 to 7. payload is a raw byte array and extras a Bundle, and
                // both stay null when their ids are missing.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long rowId = 0;
                long creationTime = 0;
                int type = 0;
                byte[] payload = null;
                String name = null;
                String label = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rowId = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            payload = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            type = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            creationTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the field ids 1 to 7 in turn: rowId, payload, name, extras,
                // type, creationTime, label.
                return new PayloadRecord(rowId, payload, name, extras, type, creationTime, label);
            }
            case 8: {
                // Kind 8 holds one list of integers under id 1. A missing id leaves null, which is
                // different from an empty list.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        items = SafeParcelReader.createIntegerList(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ItemList(items);
            }
            case 9: {
                // Kind 9 holds a list of PayloadRecord objects under id 1. Each element is parsed
                // by PayloadRecord.CREATOR, so its layout is the one kind 7 reads when that
                // creator is a kind 7 ParcelCreator.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        records = SafeParcelReader.createTypedList(parcel, header, PayloadRecord.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BatchList(records);
            }
            case 10: {
                // Kind 10 is the reading side of writeConversionEvent. Its optional values are
                // boxed so that absence stays distinguishable from zero.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                Long longValue = null;
                Float floatValue = null;
                String stringValue = null;
                String origin = null;
                Double doubleValue = null;
                long timestamp = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        // A zero size is taken as null, just like a missing field. Any other size
                        // goes to SafeParcelReader.checkSize along with the width that readLong needs.
                        case 4: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                longValue = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, size, 8);
                                longValue = Long.valueOf(parcel.readLong());
                            }
                            break;
                        }
                        // Same zero-size rule as id 4, but the float payload is 4 bytes wide. A
                        // nonzero size other than 4 is handed to checkSize to reject.
                        case 5: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                floatValue = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, size, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        }
                        case 6:
                            stringValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            origin = SafeParcelReader.createString(parcel, header);
                            break;
                        // The double uses the 8-byte width. writeConversionEvent writes this id
                        // only when its double is non-null, so an event written without it reads
                        // back with null here.
                        case 8: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, size, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Absent ids 4, 5 and 8 leave null. An event written with a stored zero instead
                // returns 0, 0.0f or 0.0.
                return new ConversionEvent(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
            }
            case 11: {
                // Kind 11 reads the largest record. Its defaults matter, because many ids are
                // optional and the variables below keep their initial values whenever an id is
                // absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstOpen = false;
                int sourceType = 0;
                boolean deviceIdCollection = false;
                boolean uploadEnabled = false;
                int serviceVersion = 0;
                int clientType = 0;
                long configVersion = 0;
                long bundleSize = 0;
                long clientVersion = 0;
                long sessionTimeout = 0;
                long uploadDelay = 0;
                long lastSyncTime = 0;
                long lastUpdateTime = 0;
                // These four strings start as empty strings rather than null. A missing id 25, 26,
                // 31 or 36 therefore gives "", while every other missing string field gives null.
                String consent = "";
                String appVersion = "";
                String regionConsent = "";
                String extraConsent = "";
                String appId = null;
                String appInstance = null;
                String version = null;
                String installer = null;
                String monitorName = null;
                String instanceToken = null;
                String audienceId = null;
                Boolean storageAllowed = null;
                ArrayList allowedEvents = null;
                String tokenName = null;
                String campaignId = null;
                String serverToken = null;
                // Non-zero defaults: consentLevel is 100, and measurementEnabled and
                // personalizationEnabled are true. A parcel without ids 30, 9 or 16 keeps these
                // values rather than 0 or false.
                int consentLevel = 100;
                boolean measurementEnabled = true;
                boolean personalizationEnabled = true;
                // -2147483648 is Integer.MIN_VALUE widened to long. It is what versionCode holds
                // when id 11 is missing.
                long versionCode = -2147483648L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1, 13, 17, 20 and 33 have no case. Like any id above 38, they go to
                    // skipUnknownField.
                    switch ((char) header) {
                        case 2:
                            appId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            appInstance = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            version = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            installer = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            configVersion = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            bundleSize = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            monitorName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            measurementEnabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            firstOpen = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            versionCode = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            instanceToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            clientVersion = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            sourceType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            personalizationEnabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            deviceIdCollection = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            audienceId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 21: {
                            // A three-state boolean: a zero size gives null, and otherwise the
                            // 4-byte int is checked and any nonzero value counts as true. A stored
                            // 2 gives Boolean.TRUE and a stored 0 gives Boolean.FALSE.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                storageAllowed = null;
                            } else {
                                SafeParcelReader.checkSize(parcel, size, 4);
                                storageAllowed = parcel.readInt() != 0;
                            }
                            break;
                        }
                        case 22:
                            sessionTimeout = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            // allowedEvents comes from a string list and stays null, not empty,
                            // when id 23 is missing.
                            allowedEvents = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 24:
                            tokenName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            consent = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            appVersion = SafeParcelReader.createString(parcel, header);
                            break;
                        case 27:
                            campaignId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 28:
                            uploadEnabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            uploadDelay = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            consentLevel = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            regionConsent = SafeParcelReader.createString(parcel, header);
                            break;
                        case 32:
                            serviceVersion = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            lastSyncTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            serverToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 36:
                            extraConsent = SafeParcelReader.createString(parcel, header);
                            break;
                        case 37:
                            lastUpdateTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 38:
                            clientType = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments run in ascending field-id order from 2 to 38, skipping the
                // unhandled ids, and not in the order the locals are declared. Keep that order in
                // mind when adding a field.
                return new ClientConfig(appId, appInstance, version, installer, configVersion, bundleSize, monitorName, measurementEnabled, firstOpen, versionCode, instanceToken, clientVersion, sourceType, personalizationEnabled, deviceIdCollection, audienceId, storageAllowed, sessionTimeout, allowedEvents, tokenName, consent,
                        appVersion, campaignId, uploadEnabled, uploadDelay, consentLevel, regionConsent, serviceVersion, lastSyncTime, serverToken, extraConsent, lastUpdateTime, clientType);
            }
            case 12: {
                // Kind 12 lets FlagHolder's parcel constructor read first. The flag then comes
                // from the next single byte, where any nonzero byte gives true.
                FlagHolder flagHolder = new FlagHolder(parcel);
                flagHolder.flag = parcel.readByte() != 0;
                return flagHolder;
            }
            case 13: {
                // Kind 13 reads version as id 1, resultCode as id 2, and an Intent as id 3 through
                // Intent.CREATOR. A missing Intent stays null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int version = 0;
                int resultCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        if (field != 3) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                        }
                    } else {
                        resultCode = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentResult(version, resultCode, intent);
            }
            case 14: {
                // Kind 14 keeps a string list under id 1 and a label under id 2. The constructor
                // takes the label first.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList names = null;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        names = SafeParcelReader.createStringList(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        label = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedList(label, names);
            }
            case 15: {
                // Kind 15 combines a version int with two nested parcelables: ComponentRef under
                // id 2 and ResultBundle under id 3. Each is parsed by its own CREATOR within the
                // field's bounds.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ComponentRef componentRef = null;
                int version = 0;
                ResultBundle resultBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        componentRef = (ComponentRef) SafeParcelReader.createParcelable(parcel, header, ComponentRef.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        resultBundle = (ResultBundle) SafeParcelReader.createParcelable(parcel, header, ResultBundle.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ComponentResult(version, componentRef, resultBundle);
            }
            case 16: {
                // Kind 16 has no object header and no field ids.
                SettingsState settingsState = new SettingsState(0);
                settingsState.alpha = 255;
                settingsState.number = -2;
                settingsState.maxLength = -2;
                settingsState.maxNumber = -2;
                settingsState.visible = Boolean.TRUE;
                // From here on every value is read in one fixed sequence with no lengths, so
                // nothing can be skipped. The order of these reads is the wire format: one read
                // moved or dropped shifts every later value into the wrong field.
                settingsState.id = parcel.readInt();
                // Boxed Integer fields come through readSerializable, so each may be null. The
                // cast throws ClassCastException if the stored object is not an Integer.
                settingsState.backgroundColor = (Integer) parcel.readSerializable();
                settingsState.textColor = (Integer) parcel.readSerializable();
                settingsState.textStyle = (Integer) parcel.readSerializable();
                settingsState.shapeStyle = (Integer) parcel.readSerializable();
                settingsState.largeTextStyle = (Integer) parcel.readSerializable();
                settingsState.largeShapeStyle = (Integer) parcel.readSerializable();
                settingsState.paddingStyle = (Integer) parcel.readSerializable();
                // Plain readInt and readString calls sit between the serializable runs. Their
                // position in the sequence matters as much as their type does.
                settingsState.alpha = parcel.readInt();
                settingsState.text = parcel.readString();
                settingsState.number = parcel.readInt();
                settingsState.maxLength = parcel.readInt();
                settingsState.maxNumber = parcel.readInt();
                settingsState.contentDescription = parcel.readString();
                settingsState.pluralDescription = parcel.readString();
                settingsState.descriptionResId = parcel.readInt();
                settingsState.gravity = (Integer) parcel.readSerializable();
                settingsState.width = (Integer) parcel.readSerializable();
                settingsState.height = (Integer) parcel.readSerializable();
                settingsState.horizontalOffset = (Integer) parcel.readSerializable();
                settingsState.verticalOffset = (Integer) parcel.readSerializable();
                settingsState.largeHorizontalOffset = (Integer) parcel.readSerializable();
                settingsState.largeVerticalOffset = (Integer) parcel.readSerializable();
                settingsState.horizontalPadding = (Integer) parcel.readSerializable();
                settingsState.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                settingsState.additionalVerticalOffset = (Integer) parcel.readSerializable();
                // visible, locale and autoAdjust are the last three serialized values. A null
                // stored for visible replaces the Boolean.TRUE set at the start.
                settingsState.visible = (Boolean) parcel.readSerializable();
                settingsState.locale = (Locale) parcel.readSerializable();
                settingsState.autoAdjust = (Boolean) parcel.readSerializable();
                return settingsState;
            }
            case 17: {
                // Kind 17 carries one boolean under id 1. An empty object gives false.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagState(flag);
            }
            case 18: {
                // Kind 18 reads a flag as id 1 and two binders as ids 2 and 3 through readIBinder.
                // A missing binder id leaves that binder null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        firstBinder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BinderPair(flag, firstBinder, secondBinder);
            }
            case 19: {
                // Kind 19 reads ids 2 to 10. Id 1 is skipped. scale defaults to 0.0f when id 6 is
                // missing.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean immersiveMode = false;
                boolean hideStatusBar = false;
                boolean showControls = false;
                int orientation = 0;
                boolean allowSwipe = false;
                boolean muted = false;
                boolean fullScreen = false;
                float scale = 0.0f;
                String title = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            immersiveMode = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            hideStatusBar = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            title = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            showControls = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            // No reader helper is used for this float. checkFieldSize first
                            // confirms that the header declares exactly 4 bytes, and only then is
                            // the raw float read, so a wrongly sized field fails here instead of
                            // misaligning later fields.
                            SafeParcelReader.checkFieldSize(parcel, header, 4);
                            scale = parcel.readFloat();
                            break;
                        case 7:
                            orientation = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            allowSwipe = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            muted = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            fullScreen = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes title third, in field-id order, although title was
                // declared last among the locals.
                return new DisplayOptions(immersiveMode, hideStatusBar, title, showControls, scale, orientation, allowSwipe, muted, fullScreen);
            }
            case 20: {
                // Kind 20 is three strings under ids 1, 2 and 3, taken in that order by the
                // constructor. Each missing id leaves null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String id = null;
                String token = null;
                String scope = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        id = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        token = SafeParcelReader.createString(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        scope = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenRecord(id, token, scope);
            }
            case 21: {
                // Kind 21 reads seven strings (ids 2 to 8), an Intent (id 9), a binder (id 10) and
                // a boolean (id 11). '\t' and '\n' are ids 9 and 10.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean launchFlag = false;
                String action = null;
                String uri = null;
                String mimeType = null;
                String packageName = null;
                String className = null;
                String flags = null;
                String extras = null;
                Intent intent = null;
                IBinder callbackBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            action = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            uri = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            mimeType = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            packageName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            className = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            flags = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            extras = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\t':
                            intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case '\n':
                            callbackBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            launchFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the field ids 2 to 11, which puts launchFlag last even though
                // it was declared first.
                return new OverlayRequest(action, uri, mimeType, packageName, className, flags, extras, intent, callbackBinder, launchFlag);
            }
            case 22: {
                // Kind 22 reads an overlay description that nests an OverlayRequest, a
                // FormatOptions and a DisplayOptions. Each one is parsed by its CREATOR inside its
                // own field bounds.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long createdAt = 0;
                boolean customClose = false;
                int orientation = 0;
                int overlayType = 0;
                boolean preload = false;
                OverlayRequest overlayRequest = null;
                IBinder clickBinder = null;
                IBinder overlayBinder = null;
                IBinder viewBinder = null;
                IBinder eventBinder = null;
                String baseUrl = null;
                String html = null;
                IBinder closeBinder = null;
                String url = null;
                FormatOptions formatOptions = null;
                String debugSignals = null;
                DisplayOptions displayOptions = null;
                IBinder gestureBinder = null;
                String requestId = null;
                String correlationId = null;
                String sessionId = null;
                IBinder offlineBinder = null;
                IBinder nativeBinder = null;
                IBinder reportBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // '\f' and '\r' are ids 12 and 13. Ids 1, 15 and 20 to 23 have no case and are
                    // skipped.
                    switch ((char) header) {
                        case 2:
                            overlayRequest = (OverlayRequest) SafeParcelReader.createParcelable(parcel, header, OverlayRequest.CREATOR);
                            break;
                        case 3:
                            clickBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            overlayBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            viewBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            eventBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 7:
                            baseUrl = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            customClose = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            html = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            closeBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            orientation = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\f':
                            overlayType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\r':
                            url = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            formatOptions = (FormatOptions) SafeParcelReader.createParcelable(parcel, header, FormatOptions.CREATOR);
                            break;
                        case 16:
                            debugSignals = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            displayOptions = (DisplayOptions) SafeParcelReader.createParcelable(parcel, header, DisplayOptions.CREATOR);
                            break;
                        case 18:
                            gestureBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 19:
                            requestId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 24:
                            correlationId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            sessionId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            offlineBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 27:
                            nativeBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 28:
                            reportBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 29:
                            preload = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 30:
                            createdAt = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments run in ascending field-id order from 2 to 30, so a new field must be
                // slotted into both the switch and this call at the matching position.
                return new AdOverlayInfoParcel(overlayRequest, clickBinder, overlayBinder, viewBinder, eventBinder, baseUrl, customClose, html, closeBinder, orientation, overlayType, url,
                        formatOptions, debugSignals, displayOptions, gestureBinder, requestId, correlationId, sessionId, offlineBinder, nativeBinder, reportBinder, preload, createdAt);
            }
            case 23: {
                // Kind 23 reads the name as id 1 and the code as id 2, and the constructor takes
                // them in that order. code defaults to 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        code = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NameCode(name, code);
            }
            case 24: {
                // Kind 24 lets IntegerHolder's constructor read first. value then comes from
                // readValue, which reads its own type tag, so a stored null yields a null value.
                // The cast fails if the stored value is not an Integer.
                IntegerHolder integerHolder = new IntegerHolder(parcel);
                integerHolder.value = (Integer) parcel.readValue(IntegerHolder.class.getClassLoader());
                return integerHolder;
            }
            default: {
                // The fallback for every unlisted kind builds FormatOptions from ids 2 to 6. Id 1
                // and anything above 6 are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int majorVersion = 0;
                int minorVersion = 0;
                boolean enabled = false;
                boolean forced = false;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        majorVersion = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        minorVersion = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 5) {
                        enabled = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 6) {
                        forced = SafeParcelReader.readBoolean(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The versions default to 0 and the two flags to false when their ids are missing,
                // and name stays null.
                return new FormatOptions(name, majorVersion, minorVersion, enabled, forced);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new MessageRecord[size];
            case 1:
                return new TimingRecord[size];
            case 2:
                return new SessionSnapshot[size];
            case 3:
                return new BundleHolder[size];
            case 4:
                return new ExtrasHolder[size];
            case 5:
                return new TriggerInfo[size];
            case 6:
                return new PingRecord[size];
            case 7:
                return new PayloadRecord[size];
            case 8:
                return new ItemList[size];
            case 9:
                return new BatchList[size];
            case 10:
                return new ConversionEvent[size];
            case 11:
                return new ClientConfig[size];
            case 12:
                return new FlagHolder[size];
            case 13:
                return new IntentResult[size];
            case 14:
                return new NamedList[size];
            case 15:
                return new ComponentResult[size];
            case 16:
                return new SettingsState[size];
            case 17:
                return new FlagState[size];
            case 18:
                return new BinderPair[size];
            case 19:
                return new DisplayOptions[size];
            case 20:
                return new TokenRecord[size];
            case 21:
                return new OverlayRequest[size];
            case 22:
                return new AdOverlayInfoParcel[size];
            case 23:
                return new NameCode[size];
            case 24:
                return new IntegerHolder[size];
            default:
                // The default mirrors createFromParcel, where any unlisted kind also produces
                // FormatOptions.
                return new FormatOptions[size];
        }
    }
}
