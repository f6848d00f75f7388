package app.ui;

import android.view.View;

/**
 * Kind 0 calls l() on target and any other kind calls r().
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final l1.c_2 target;

    public ActionClickListener2(l1.c_2 owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.target.l();
                return;
            default:
                this.target.r();
                return;
        }
    }
}
