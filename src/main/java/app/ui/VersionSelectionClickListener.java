package app.ui;

import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;

import ads.AdManager;
import app.library.TypedDelegate;

/**
 * Click handler for VersionSelectionActivity. Kind 0 uses the back dispatcher. Kinds 1 to 4 and
 * the default each hand showAdWithDelay a different delegate built from the activity.
 */
public final class VersionSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final VersionSelectionActivity activity;

    public VersionSelectionClickListener(VersionSelectionActivity versionSelectionActivity, int i) {
        this.kind = i;
        this.activity = versionSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                VersionSelectionActivity versionSelectionActivity = this.activity;
                // The int passed to each delegate differs per class: 12, 11, 12, 14 and 14 across
                // kinds 1 to 4 and the default.
                AdManager.showAdWithDelay(versionSelectionActivity, new Y0.f_2(versionSelectionActivity, 12));
                return;
            case 2:
                VersionSelectionActivity versionSelectionActivity2 = this.activity;
                AdManager.showAdWithDelay(versionSelectionActivity2, new l1.c_2(versionSelectionActivity2, 11));
                return;
            case 3:
                VersionSelectionActivity versionSelectionActivity3 = this.activity;
                AdManager.showAdWithDelay(versionSelectionActivity3, new l1.d_2(versionSelectionActivity3, 12));
                return;
            case 4:
                VersionSelectionActivity versionSelectionActivity4 = this.activity;
                AdManager.showAdWithDelay(versionSelectionActivity4, new r6.IntroBinding(versionSelectionActivity4, 14));
                return;
            // Kinds above 4, or negative ones, land here.
            default:
                VersionSelectionActivity versionSelectionActivity5 = this.activity;
                AdManager.showAdWithDelay(versionSelectionActivity5, new TypedDelegate(versionSelectionActivity5, 14));
                return;
        }
    }
}
