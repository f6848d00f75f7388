/*
 * Immutable record of an ad request's 26 values; the component order is the parcel field order, so
 * adding or reordering components changes which field each value maps to.
 */
package ads.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

/**
 * Type 8 of AdParcelCreator: fields 1 to 26 in the order of the components. AdRequestFactory
 * builds one with the same constructor.
 */
public record AdRequest(int version, long time, Bundle mediationExtras, int option, List keywords, boolean isTesting, int childDirected,
                        boolean flag, String name, AppIdentifier appIdentifier, Location location, String requestAgent, Bundle networkExtras,
                        Bundle customTargeting, List categoryExclusions, String publisherProvidedId, String callerClass, boolean designedForFamilies,
                        StringPair stringPair, int intOption, String tag, List neighboringContentUrls, int underAgeOfConsent, String contentUrl,
                        int enumValue, long requestTimestamp)
{
    /**
     * Parcel creator for this record, an AdParcelCreator built for type 8.
     */
    public static final Parcelable.Creator CREATOR = new AdParcelCreator(8);
}
