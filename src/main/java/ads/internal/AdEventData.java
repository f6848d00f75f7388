package ads.internal;

import android.os.Bundle;

/**
 * Type 11 of AdParcelCreator: fields 1 to 8 in the order of the components; field 3 nests a ClientInfo.
 */
public record AdEventData(String name, long time, ClientInfo clientInfo, Bundle extras, String value5, String value6, String value7,
                          String value8)
{
}
