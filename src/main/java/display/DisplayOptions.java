/*
 * A plain record whose fields come from a safe parcel.
 */
package display;

import android.os.Parcelable;

import records.ParcelCreator;

/** Kind 19 of ParcelCreator: fields 2 to 10 in the order of the components. */
public record DisplayOptions(boolean immersiveMode, boolean hideStatusBar, String title, boolean showControls, float scale, int orientation,
                             boolean allowSwipe, boolean muted, boolean fullScreen) {
    /**
     * One creator class serves several records, and the kind picks which one.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
}
