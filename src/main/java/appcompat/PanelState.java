/*
 * The menu stays null until it is assigned; WindowDelegate falls back to it when it closes a panel
 * without a menu.
 */
package appcompat;

import androidx.appcompat.view.menu.MenuBuilder;

/** One panel of a window (AppCompat's PanelFeatureState): its feature id and the menu it shows. */
public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
