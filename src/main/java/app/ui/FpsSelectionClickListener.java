package app.ui;

import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity;

import ads.AdManager;

/**
 * Click handler for FpsSelectionActivity. Kind 0 uses the back dispatcher. Kinds 1, 2 and the
 * default pass a different delegate to AdManager.showAdWithDelay.
 */
public final class FpsSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final FpsSelectionActivity activity;

    public FpsSelectionClickListener(FpsSelectionActivity fpsSelectionActivity, int i) {
        this.kind = i;
        this.activity = fpsSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                FpsSelectionActivity fpsSelectionActivity = this.activity;
                AdManager.showAdWithDelay(fpsSelectionActivity, new N0.p_2(fpsSelectionActivity, 10));
                return;
            case 2:
                FpsSelectionActivity fpsSelectionActivity2 = this.activity;
                AdManager.showAdWithDelay(fpsSelectionActivity2, new Y0.f_2(fpsSelectionActivity2, 10));
                return;
            // Any kind other than 0, 1 or 2 lands here and uses an l1.c_2 built with 9.
            default:
                FpsSelectionActivity fpsSelectionActivity3 = this.activity;
                AdManager.showAdWithDelay(fpsSelectionActivity3, new l1.c_2(fpsSelectionActivity3, 9));
                return;
        }
    }
}
