package app.ui;

import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity;

import ads.AdManager;
import app.library.TypedDelegate;

/**
 * Click handler for UnlockDoneActivity. Kind 0 uses the back dispatcher. Other kinds pass the
 * activity and a delegate to AdManager.showAdWithDelay.
 */
public final class UnlockDoneClickListener implements View.OnClickListener {
    public final int kind;
    public final UnlockDoneActivity activity;

    public UnlockDoneClickListener(UnlockDoneActivity unlockDoneActivity, int i) {
        this.kind = i;
        this.activity = unlockDoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                UnlockDoneActivity unlockDoneActivity = this.activity;
                AdManager.showAdWithDelay(unlockDoneActivity, new TypedDelegate(unlockDoneActivity, 13));
                return;
            // Any kind other than 0 or 1 lands here and uses an N0.p_2 built with 12.
            default:
                UnlockDoneActivity unlockDoneActivity2 = this.activity;
                AdManager.showAdWithDelay(unlockDoneActivity2, new N0.p_2(unlockDoneActivity2, 12));
                return;
        }
    }
}
