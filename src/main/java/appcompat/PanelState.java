package appcompat;

import menus.MenuModel;

/** One panel of a window (AppCompat's PanelFeatureState): its feature id and the menu it shows. */
public final class PanelState {
    public final int featureId;
    public MenuModel menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
