/*
 * Click listener that forwards every click to one IntermediatorOrKoreanAction and uses kind to
 * choose between running it at once and running it behind the interstitial.
 */
package app.ui;

import android.view.View;

import app.actions.IntermediatorOrKoreanAction;

/**
 * Kind 0 calls runNow() on target and any other kind calls runAfterAd().
 */
public final class AdActionClickListener implements View.OnClickListener {
    public final int kind;
    public final IntermediatorOrKoreanAction target;

    public AdActionClickListener(IntermediatorOrKoreanAction owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind is fixed at construction, so a given button always takes the same path; any value
        // except 0, negatives included, waits for the ad.
        switch (this.kind) {
            case 0:
                this.target.runNow();
                return;
            default:
                this.target.runAfterAd();
                return;
        }
    }
}
