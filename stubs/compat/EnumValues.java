// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package compat;

public class EnumValues {
    /** An unboxed enum (ordinal + 1) to its value: the first constant has value 0. */
    public static int toInt(int unboxed) {
        return unboxed - 1;
    }
}
