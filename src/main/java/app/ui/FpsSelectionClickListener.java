/*
 * Click handler for the FPS selection screen: kind 0 goes back, while 1, 2 and any other value
 * each build a different action object with the activity and a number and pass it to
 * AdManager.showAdWithDelay together with the activity.
 */
package app.ui;

import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity;

import ads.AdManager;
import app.actions.EasyShizukuOrCloseAction;
import app.actions.IntermediatorOrKoreanAction;
import app.actions.NormalOrGlobalAction;

public final class FpsSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final FpsSelectionActivity activity;

    public FpsSelectionClickListener(FpsSelectionActivity fpsSelectionActivity, int kind) {
        this.kind = kind;
        this.activity = fpsSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The number given to each action constructor (10, 10, 9) is passed straight through; kind
        // here only decides which action class is built.
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                AdManager.showAdWithDelay(this.activity, new EasyShizukuOrCloseAction(this.activity, 10));
                return;
            case 2:
                AdManager.showAdWithDelay(this.activity, new NormalOrGlobalAction(this.activity, 10));
                return;
            // Any kind other than 0, 1 or 2 lands here and uses an IntermediatorOrKoreanAction built with 9.
            default:
                AdManager.showAdWithDelay(this.activity, new IntermediatorOrKoreanAction(this.activity, 9));
                return;
        }
    }
}
