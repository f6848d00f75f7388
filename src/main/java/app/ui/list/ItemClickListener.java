/*
 * Click handler for one language row. It records the clicked position as the adapter's selection,
 * hides the hint on the first selection, reports the clicked item to the adapter's listener and
 * redraws the list so the highlight moves.
 */
package app.ui.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;
    public final int index;
    public final int position;

    public ItemClickListener(LanguageListAdapter adapter, int position, int index) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Stored even without a listener, so the highlight moves on any click.
        adapter.selectedPosition = position;

        if (adapter.listener != null) {
            // The first selection hides the hint animation on item 0.
            if (!adapter.hasSelection){
                adapter.hasSelection = true;
                adapter.notifyItemChanged(0);
            }

            // The item is looked up by the layout index captured at bind time, not by position.
            adapter.listener.onLanguageClick(this.adapter.items.get(index));
        }

        // A full refresh is needed because both the old and new selected rows must redraw.
        adapter.notifyDataSetChanged();
    }
}
