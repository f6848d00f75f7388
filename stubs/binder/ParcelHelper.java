// Stand-in for Google Play services base internals (not served): only the shape the app's code uses.
package binder;

/** Parcel helpers; marker is read only to load the class. */
public final class ParcelHelper {
    public static int marker;
}
