/*
 * Changes the model in adapter.items, then rebinds the changed rows so they redraw from it.
 */
package app.ui.list;

import android.view.View;

import app.model.GameEntry;

/**
 * Ticks or unticks the game at position. The first tap also hides the hint on item 0.
 */
public final class GameClickListener implements View.OnClickListener {
    public final GameSelectAdapter adapter;
    /**
     * Set at bind time, and it must still match the entry's index in items.
     */
    public final int position;

    public GameClickListener(GameSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GameEntry entry = adapter.items.get(position);
        entry.selected = !entry.selected;
        // Once the flag is true this branch is skipped; until then each tap sets it and rebinds
        // row 0.
        if (!adapter.showHint) {
            adapter.showHint = true;
            adapter.notifyItemChanged(0);
        }
        adapter.notifyItemChanged(position);
    }
}
