package ads.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creates the parcelable selected by {@code type} from a safe parcel.
 */
public final class AdParcelCreator implements Parcelable.Creator
{
    public final int type;

    public AdParcelCreator(int type)
    {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        switch (this.type)
        {
            case 0:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            case 1:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            value = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntParcel(value);
            }
            case 2:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                ClientInfo nested = null;
                IBinder binder = null;
                int number = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            nested = (ClientInfo) SafeParcelReader.createParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        case '\u0005':
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ClientInfo(number, first, second, nested, binder);
            }
            case 3:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new VersionInfo(first, second, text);
            }
            case 4:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                String text = null;
                AdRequest request = null;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            request = (AdRequest) SafeParcelReader.createParcelable(parcel, header, AdRequest.CREATOR);
                            break;
                        case '\u0004':
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdResponseMeta(text, first, request, second);
            }
            case 5:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            width = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            height = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Dimensions(width, height);
            }
            case 6:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u000f':
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AppIdentifier(text);
            }
            case 7:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean first = false;
                boolean second = false;
                boolean third = false;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            first = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0003':
                            second = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0004':
                            third = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Flags(first, second, third);
            }
            case 8:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0L;
                long requestTimestamp = 0L;
                int version = 0;
                int option = 0;
                boolean isTesting = false;
                int childDirected = 0;
                boolean flag = false;
                boolean designedForFamilies = false;
                int intOption = 0;
                int underAgeOfConsent = 0;
                int enumValue = 0;
                Bundle mediationExtras = null;
                ArrayList keywords = null;
                String name = null;
                AppIdentifier appIdentifier = null;
                Location location = null;
                String requestAgent = null;
                Bundle networkExtras = null;
                Bundle customTargeting = null;
                ArrayList categoryExclusions = null;
                String publisherProvidedId = null;
                String callerClass = null;
                StringPair stringPair = null;
                String tag = null;
                ArrayList neighboringContentUrls = null;
                String contentUrl = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0003':
                            mediationExtras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case '\u0004':
                            option = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            keywords = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0006':
                            isTesting = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0007':
                            childDirected = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\b':
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\t':
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\n':
                            appIdentifier = (AppIdentifier) SafeParcelReader.createParcelable(parcel, header, AppIdentifier.CREATOR);
                            break;
                        case '\u000b':
                            location = (Location) SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                            break;
                        case '\f':
                            requestAgent = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\r':
                            networkExtras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case '\u000e':
                            customTargeting = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case '\u000f':
                            categoryExclusions = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0010':
                            publisherProvidedId = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0011':
                            callerClass = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0012':
                            designedForFamilies = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0013':
                            stringPair = (StringPair) SafeParcelReader.createParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        case '\u0014':
                            intOption = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0015':
                            tag = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0016':
                            neighboringContentUrls = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0017':
                            underAgeOfConsent = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0018':
                            contentUrl = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0019':
                            enumValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u001a':
                            requestTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdRequest(
                        version, time, mediationExtras, option, keywords, isTesting, childDirected, flag, name, appIdentifier, location, requestAgent, networkExtras,
                        customTargeting, categoryExclusions, publisherProvidedId, callerClass, designedForFamilies, stringPair, intOption, tag, neighboringContentUrls, underAgeOfConsent, contentUrl, enumValue,
                        requestTimestamp);
            }
            case 9:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value3 = 0;
                int value4 = 0;
                boolean flag5 = false;
                int value6 = 0;
                int value7 = 0;
                boolean flag9 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag13 = false;
                boolean flag14 = false;
                boolean flag15 = false;
                boolean flag16 = false;
                String name = null;
                AdRequestConfig[] children = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            value3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            value4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            flag5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0006':
                            value6 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0007':
                            value7 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\b':
                            children = (AdRequestConfig[]) SafeParcelReader.createTypedArray(parcel, header, AdRequestConfig.CREATOR);
                            break;
                        case '\t':
                            flag9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            flag10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u000b':
                            flag11 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\f':
                            flag12 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            flag13 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u000e':
                            flag14 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u000f':
                            flag15 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0010':
                            flag16 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdRequestConfig(
                        name, value3, value4, flag5, value6, value7, children, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
            }
            case 10:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                String token = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            token = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TimestampedToken(first, second, timestamp, token);
            }
            case 11:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                ClientInfo clientInfo = null;
                Bundle extras = null;
                String value5 = null;
                String value6 = null;
                String value7 = null;
                String value8 = null;
                long time = 0L;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0003':
                            clientInfo = (ClientInfo) SafeParcelReader.createParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        case '\u0004':
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case '\u0005':
                            value5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            value6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            value7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            value8 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdEventData(
                        name, time, clientInfo, extras,
                        value5, value6, value7, value8);
            }
            default:
            {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResultCode(code);
            }
        }
    }

    @Override
    public final Object[] newArray(int size)
    {
        return switch (this.type)
                {
                    case 0 -> new StringPair[size];
                    case 1 -> new IntParcel[size];
                    case 2 -> new ClientInfo[size];
                    case 3 -> new VersionInfo[size];
                    case 4 -> new AdResponseMeta[size];
                    case 5 -> new Dimensions[size];
                    case 6 -> new AppIdentifier[size];
                    case 7 -> new Flags[size];
                    case 8 -> new AdRequest[size];
                    case 9 -> new AdRequestConfig[size];
                    case 10 -> new TimestampedToken[size];
                    case 11 -> new AdEventData[size];
                    default -> new ResultCode[size];
                };
    }
}
