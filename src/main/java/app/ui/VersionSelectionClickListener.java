/*
 * Click handler for the version selection screen: kind 0 goes back, and each other kind builds a
 * different action object from the activity and a fixed number, then passes it to
 * AdManager.showAdWithDelay with the activity.
 */
package app.ui;

import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;

import ads.AdManager;
import app.actions.CustomFileOrTaiwanAction;
import app.actions.IntermediatorOrKoreanAction;
import app.actions.NormalOrGlobalAction;
import app.actions.VersionsOrBgmiAction;
import app.library.TypedDelegate;

public final class VersionSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final VersionSelectionActivity activity;

    public VersionSelectionClickListener(VersionSelectionActivity versionSelectionActivity, int kind) {
        this.kind = kind;
        this.activity = versionSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 1 to 4 map to NormalOrGlobalAction, IntermediatorOrKoreanAction,
        // VersionsOrBgmiAction and CustomFileOrTaiwanAction in turn; any kind outside 0 to 4,
        // negative values included, falls to the TypedDelegate built with 14.
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                AdManager.showAdWithDelay(this.activity, new NormalOrGlobalAction(this.activity, 12));
                return;
            case 2:
                AdManager.showAdWithDelay(this.activity, new IntermediatorOrKoreanAction(this.activity, 11));
                return;
            case 3:
                AdManager.showAdWithDelay(this.activity, new VersionsOrBgmiAction(this.activity, 12));
                return;
            case 4:
                AdManager.showAdWithDelay(this.activity, new CustomFileOrTaiwanAction(this.activity, 14));
                return;
            default:
                AdManager.showAdWithDelay(this.activity, new TypedDelegate(this.activity, 14));
                return;
        }
    }
}
