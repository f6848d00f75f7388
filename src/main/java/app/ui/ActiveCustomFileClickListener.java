/*
 * Click handler for the custom-file screen whose kind picks the action: 0 goes back through the
 * back dispatcher, 1 opens a fixed web address in a viewer, and any other value asks the system to
 * let the user pick a document tree.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity;

public final class ActiveCustomFileClickListener implements View.OnClickListener {
    public final int kind;
    public final ActiveCustomFileActivity activity;

    public ActiveCustomFileClickListener(ActiveCustomFileActivity activeCustomFileActivity, int kind) {
        this.kind = kind;
        this.activity = activeCustomFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=jgvBtZebyQY")));
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // setFlags replaces any flags with read URI permission, then addFlags adds write.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The result comes back to this activity tagged with its requestCode field, which
                // is how this result is told apart from others the activity receives.
                this.activity.startActivityForResult(intent, this.activity.requestCode);
                return;
        }
    }
}
