package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity;

public final class ActiveCustomFileClickListener implements View.OnClickListener {
    public final int kind;
    public final ActiveCustomFileActivity activity;

    public ActiveCustomFileClickListener(ActiveCustomFileActivity activeCustomFileActivity, int i) {
        this.kind = i;
        this.activity = activeCustomFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Opens a fixed video link in whatever app handles ACTION_VIEW. startActivity
                // throws ActivityNotFoundException when no app can handle it.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=jgvBtZebyQY")));
                return;
            default:
                // Lets the user pick a directory through the Storage Access Framework.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Flags 1 and 2 grant read and write URI permission. setFlags replaces any flags,
                // then addFlags adds write.
                intent.setFlags(1);
                intent.addFlags(2);
                ActiveCustomFileActivity activeCustomFileActivity = this.activity;
                // The chosen tree comes back to the activity's result callback tagged with its
                // requestCode.
                activeCustomFileActivity.startActivityForResult(intent, activeCustomFileActivity.requestCode);
                return;
        }
    }
}
