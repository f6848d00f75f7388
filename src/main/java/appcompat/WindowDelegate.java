/*
 * closePanel goes through callOnPanelClosed, which chooses the menu and checks that the delegate
 * is still live.
 */
package appcompat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** The window-side state of an AppCompat delegate (AppCompatDelegateImpl): its panels and window. */
public class WindowDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback that the panel closed, unless the delegate is destroyed. */
    public void callOnPanelClosed(int featureId, PanelState panel, MenuBuilder menu) {
        // A menu passed in wins; otherwise the panel's own menu is used.
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        Window.Callback callback = window.getCallback();
        // Skipped when the window has no callback, after destroy, or when no menu was found.
        if (callback != null && !destroyed && menu != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel, telling the window callback first when doCallback is true. */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            // Passing a null menu makes the panel's own menu used; panel must not be null here.
            callOnPanelClosed(panel.featureId, panel, null);
        }
    }
}
