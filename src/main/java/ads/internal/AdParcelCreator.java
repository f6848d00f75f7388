package ads.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.u1_2;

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
                int end = u1_2.C(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            first = u1_2.h(parcel, header);
                            break;
                        case '\u0002':
                            second = u1_2.h(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new StringPair(first, second);
            }
            case 1:
            {
                int end = u1_2.C(parcel);
                int value = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            value = u1_2.x(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new IntParcel(value);
            }
            case 2:
            {
                int end = u1_2.C(parcel);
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
                            number = u1_2.x(parcel, header);
                            break;
                        case '\u0002':
                            first = u1_2.h(parcel, header);
                            break;
                        case '\u0003':
                            second = u1_2.h(parcel, header);
                            break;
                        case '\u0004':
                            nested = (ClientInfo) u1_2.g(parcel, header, ClientInfo.CREATOR);
                            break;
                        case '\u0005':
                            binder = u1_2.w(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new ClientInfo(number, first, second, nested, binder);
            }
            case 3:
            {
                int end = u1_2.C(parcel);
                String text = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            first = u1_2.x(parcel, header);
                            break;
                        case '\u0002':
                            second = u1_2.x(parcel, header);
                            break;
                        case '\u0003':
                            text = u1_2.h(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new VersionInfo(first, second, text);
            }
            case 4:
            {
                int end = u1_2.C(parcel);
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
                            text = u1_2.h(parcel, header);
                            break;
                        case '\u0002':
                            first = u1_2.x(parcel, header);
                            break;
                        case '\u0003':
                            request = (AdRequest) u1_2.g(parcel, header, AdRequest.CREATOR);
                            break;
                        case '\u0004':
                            second = u1_2.x(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new AdResponseMeta(text, first, request, second);
            }
            case 5:
            {
                int end = u1_2.C(parcel);
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0001':
                            width = u1_2.x(parcel, header);
                            break;
                        case '\u0002':
                            height = u1_2.x(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new Dimensions(width, height);
            }
            case 6:
            {
                int end = u1_2.C(parcel);
                String text = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u000f':
                            text = u1_2.h(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new AppIdentifier(text);
            }
            case 7:
            {
                int end = u1_2.C(parcel);
                boolean first = false;
                boolean second = false;
                boolean third = false;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            first = u1_2.v(parcel, header);
                            break;
                        case '\u0003':
                            second = u1_2.v(parcel, header);
                            break;
                        case '\u0004':
                            third = u1_2.v(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new Flags(first, second, third);
            }
            case 8:
            {
                int end = u1_2.C(parcel);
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
                            version = u1_2.x(parcel, header);
                            break;
                        case '\u0002':
                            time = u1_2.y(parcel, header);
                            break;
                        case '\u0003':
                            mediationExtras = u1_2.d(parcel, header);
                            break;
                        case '\u0004':
                            option = u1_2.x(parcel, header);
                            break;
                        case '\u0005':
                            keywords = u1_2.j(parcel, header);
                            break;
                        case '\u0006':
                            isTesting = u1_2.v(parcel, header);
                            break;
                        case '\u0007':
                            childDirected = u1_2.x(parcel, header);
                            break;
                        case '\b':
                            flag = u1_2.v(parcel, header);
                            break;
                        case '\t':
                            name = u1_2.h(parcel, header);
                            break;
                        case '\n':
                            appIdentifier = (AppIdentifier) u1_2.g(parcel, header, AppIdentifier.CREATOR);
                            break;
                        case '\u000b':
                            location = (Location) u1_2.g(parcel, header, Location.CREATOR);
                            break;
                        case '\f':
                            requestAgent = u1_2.h(parcel, header);
                            break;
                        case '\r':
                            networkExtras = u1_2.d(parcel, header);
                            break;
                        case '\u000e':
                            customTargeting = u1_2.d(parcel, header);
                            break;
                        case '\u000f':
                            categoryExclusions = u1_2.j(parcel, header);
                            break;
                        case '\u0010':
                            publisherProvidedId = u1_2.h(parcel, header);
                            break;
                        case '\u0011':
                            callerClass = u1_2.h(parcel, header);
                            break;
                        case '\u0012':
                            designedForFamilies = u1_2.v(parcel, header);
                            break;
                        case '\u0013':
                            stringPair = (StringPair) u1_2.g(parcel, header, StringPair.CREATOR);
                            break;
                        case '\u0014':
                            intOption = u1_2.x(parcel, header);
                            break;
                        case '\u0015':
                            tag = u1_2.h(parcel, header);
                            break;
                        case '\u0016':
                            neighboringContentUrls = u1_2.j(parcel, header);
                            break;
                        case '\u0017':
                            underAgeOfConsent = u1_2.x(parcel, header);
                            break;
                        case '\u0018':
                            contentUrl = u1_2.h(parcel, header);
                            break;
                        case '\u0019':
                            enumValue = u1_2.x(parcel, header);
                            break;
                        case '\u001a':
                            requestTimestamp = u1_2.y(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new AdRequest(
                        version, time, mediationExtras, option, keywords, isTesting, childDirected, flag, name, appIdentifier, location, requestAgent, networkExtras,
                        customTargeting, categoryExclusions, publisherProvidedId, callerClass, designedForFamilies, stringPair, intOption, tag, neighboringContentUrls, underAgeOfConsent, contentUrl, enumValue,
                        requestTimestamp);
            }
            case 9:
            {
                int end = u1_2.C(parcel);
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
                            name = u1_2.h(parcel, header);
                            break;
                        case '\u0003':
                            value3 = u1_2.x(parcel, header);
                            break;
                        case '\u0004':
                            value4 = u1_2.x(parcel, header);
                            break;
                        case '\u0005':
                            flag5 = u1_2.v(parcel, header);
                            break;
                        case '\u0006':
                            value6 = u1_2.x(parcel, header);
                            break;
                        case '\u0007':
                            value7 = u1_2.x(parcel, header);
                            break;
                        case '\b':
                            children = (AdRequestConfig[]) u1_2.k(parcel, header, AdRequestConfig.CREATOR);
                            break;
                        case '\t':
                            flag9 = u1_2.v(parcel, header);
                            break;
                        case '\n':
                            flag10 = u1_2.v(parcel, header);
                            break;
                        case '\u000b':
                            flag11 = u1_2.v(parcel, header);
                            break;
                        case '\f':
                            flag12 = u1_2.v(parcel, header);
                            break;
                        case '\r':
                            flag13 = u1_2.v(parcel, header);
                            break;
                        case '\u000e':
                            flag14 = u1_2.v(parcel, header);
                            break;
                        case '\u000f':
                            flag15 = u1_2.v(parcel, header);
                            break;
                        case '\u0010':
                            flag16 = u1_2.v(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new AdRequestConfig(
                        name, value3, value4, flag5, value6, value7, children, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
            }
            case 10:
            {
                int end = u1_2.C(parcel);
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
                            first = u1_2.x(parcel, header);
                            break;
                        case '\u0002':
                            second = u1_2.x(parcel, header);
                            break;
                        case '\u0003':
                            token = u1_2.h(parcel, header);
                            break;
                        case '\u0004':
                            timestamp = u1_2.y(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new TimestampedToken(first, second, timestamp, token);
            }
            case 11:
            {
                int end = u1_2.C(parcel);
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
                            name = u1_2.h(parcel, header);
                            break;
                        case '\u0002':
                            time = u1_2.y(parcel, header);
                            break;
                        case '\u0003':
                            clientInfo = (ClientInfo) u1_2.g(parcel, header, ClientInfo.CREATOR);
                            break;
                        case '\u0004':
                            extras = u1_2.d(parcel, header);
                            break;
                        case '\u0005':
                            value5 = u1_2.h(parcel, header);
                            break;
                        case '\u0006':
                            value6 = u1_2.h(parcel, header);
                            break;
                        case '\u0007':
                            value7 = u1_2.h(parcel, header);
                            break;
                        case '\b':
                            value8 = u1_2.h(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new AdEventData(
                        name, time, clientInfo, extras,
                        value5, value6, value7, value8);
            }
            default:
            {
                int end = u1_2.C(parcel);
                int code = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                        case '\u0002':
                            code = u1_2.x(parcel, header);
                            break;
                        default:
                            u1_2.A(parcel, header);
                    }
                }
                u1_2.n(parcel, end);
                return new ResultCode(code);
            }
        }
    }

    @Override
    public final Object[] newArray(int i)
    {
        return switch (this.type)
                {
                    case 0 -> new StringPair[i];
                    case 1 -> new IntParcel[i];
                    case 2 -> new ClientInfo[i];
                    case 3 -> new VersionInfo[i];
                    case 4 -> new AdResponseMeta[i];
                    case 5 -> new Dimensions[i];
                    case 6 -> new AppIdentifier[i];
                    case 7 -> new Flags[i];
                    case 8 -> new AdRequest[i];
                    case 9 -> new AdRequestConfig[i];
                    case 10 -> new TimestampedToken[i];
                    case 11 -> new AdEventData[i];
                    default -> new ResultCode[i];
                };
    }
}
