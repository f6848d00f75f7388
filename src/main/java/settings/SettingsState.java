/*
 * Holds one settings record keyed by the id given to the constructor, with every other field
 * public and filled in afterwards. The boxed Integer and Boolean fields and the Locale start as
 * null until something assigns them. The plain int fields start at 0, so zero cannot be told apart
 * from an unset value there.
 */
package settings;

import java.util.Locale;

/** Kind 16 of ParcelCreator, which fills these fields in a fixed read order. */
public final class SettingsState {
    public int id;
    public Integer backgroundColor, textColor, textStyle, shapeStyle, largeTextStyle, largeShapeStyle, paddingStyle;
    public int alpha;
    public String text;
    public int number, maxLength, maxNumber;
    public String contentDescription, pluralDescription;
    public int descriptionResId;
    public Integer gravity, width, height, horizontalOffset, verticalOffset, largeHorizontalOffset, largeVerticalOffset, horizontalPadding,
            additionalHorizontalOffset, additionalVerticalOffset;
    public Boolean visible;
    public Locale locale;
    public Boolean autoAdjust;

    public SettingsState(int id) {
        this.id = id;
    }
}
