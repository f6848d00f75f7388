/*
 * Click handler for the unlock-done screen: kind 0 goes back through the back dispatcher, kind 1
 * passes a TypedDelegate built with 13 to AdManager.showAdWithDelay, and other kinds take the
 * default branch.
 */
package app.ui;

import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity;

import ads.AdManager;
import app.actions.EasyShizukuOrCloseAction;
import app.library.TypedDelegate;

public final class UnlockDoneClickListener implements View.OnClickListener {
    public final int kind;
    public final UnlockDoneActivity activity;

    public UnlockDoneClickListener(UnlockDoneActivity unlockDoneActivity, int kind) {
        this.kind = kind;
        this.activity = unlockDoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Other listeners build TypedDelegate with 12 or 14, so the number is what sets
                // this use apart.
                AdManager.showAdWithDelay(this.activity, new TypedDelegate(this.activity, 13));
                return;
            // Any kind other than 0 or 1 lands here and uses an EasyShizukuOrCloseAction built with 12.
            default:
                AdManager.showAdWithDelay(this.activity, new EasyShizukuOrCloseAction(this.activity, 12));
                return;
        }
    }
}
