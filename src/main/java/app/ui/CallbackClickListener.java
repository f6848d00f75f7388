/*
 * Forwards a click to an ActionCallback: kind 0 calls onFirstAction and any other kind calls
 * onSecondAction, so one callback object can back two buttons.
 */
package app.ui;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionCallback callback;

    public CallbackClickListener(ActionCallback actionCallback, int kind) {
        this.kind = kind;
        this.callback = actionCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.callback.onFirstAction();
                return;
            default:
                this.callback.onSecondAction();
                return;
        }
    }
}
