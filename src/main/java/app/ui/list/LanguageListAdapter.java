/*
 * Adapter for the language picker. Each bind loads the flag, picks selected or unselected styling
 * by comparing the row position to selectedPosition, and shows the hint animation on row 0 until
 * hasSelection is set. ItemClickListener writes selectedPosition and hasSelection, calls the
 * listener, and triggers the redraw that applies them.
 */
package app.ui.list;

import app.model.LanguageItem;
import app.ui.LanguageClickListener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.alvetor.gamebooster.gfx.speedupx.R;

import java.util.ArrayList;

/**
 * selectedPosition starts at the constructor's value (-1 from DataLoadTask: no row is drawn as
 * selected before a click). hasSelection turns true only on a click while a listener is set.
 */
public final class LanguageListAdapter extends RecyclerView.Adapter {
    public Context context;
    public LanguageClickListener listener;
    public ArrayList< LanguageItem > items;
    public boolean hasSelection;

    public int selectedPosition;
    /**
     * These three are overwritten on every bind, so the constructor values matter only until the
     * first row is bound.
     */
    public int backgroundRes;
    public int iconRes;
    public int textColorRes;

    public LanguageListAdapter(ArrayList< LanguageItem > items, Context context, boolean hasSelection, int selectedPosition,
                               int iconRes, int backgroundRes, int textColorRes) {
        this.items = items;
        this.context = context;
        this.hasSelection = hasSelection;
        this.selectedPosition = selectedPosition;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.textColorRes = textColorRes;
    }

    /**
     * Without a listener, clicks still move the highlight but never set hasSelection, so the hint
     * stays.
     */
    public final void setOnItemClickListener(LanguageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        Log.d("SISI","getItemCount() = " + items.size());
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {

        // One row layout for every position.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;

        // The return value is discarded.
        viewHolder.getAdapterPosition();
        // index drives item lookups, while position drives selection styling and the hint; they
        // normally match.
        int index = viewHolder.getLayoutPosition();

        holder.title.setText(items.get(index).name);
        // Each bind replaces the listener, so it carries the current position and index.
        holder.container.setOnClickListener(new ItemClickListener(this, position, index));

        RequestManager requestManager = Glide.with(context);
        requestManager.asBitmap()
                        .load(items.get(index).flag)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                .set(GifOptions.DISABLE_ANIMATION, true))
                        .into(holder.icon);

        // With selectedPosition 2, row 2 gets the focused flag frame, selected background and
        // selected text color; every other row gets the unselected trio. At -1 no row matches.
        if (position == selectedPosition) {
            iconRes = R.drawable.bg_flag_selected_focus;
            backgroundRes = R.drawable.bg_item_language_selected;
            textColorRes = R.color.language_text_color_selected;
        } else {
            iconRes = R.drawable.bg_flag_selected_normal;
            backgroundRes = R.drawable.bg_item_language_unselected;
            textColorRes = R.color.language_text_color_unselected;
        }

        // The badge shows the frame chosen above, loaded like the flag with no disk cache and
        // animation off.
        RequestManager badgeRequestManager = Glide.with(context);
        badgeRequestManager.asBitmap().load(iconRes)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .set(GifOptions.DISABLE_ANIMATION, true))
                .into(holder.badge);

        holder.container.setBackground(context.getDrawable(backgroundRes));
        holder.title.setTextColor(context.getColor(textColorRes));

        // The hint animation is only shown on the first item until a language is picked.
        if (position == 0 && !hasSelection){
            holder.animation.setVisibility(View.VISIBLE);
        } else {
            holder.animation.setVisibility(View.GONE);
        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language, parent, false);
        final LanguageViewHolder holder = new LanguageViewHolder(view);

        holder.icon = view.findViewById(R.id.language_image);
        holder.title = view.findViewById(R.id.language_name);
        holder.badge = view.findViewById(R.id.badge);
        holder.container = view.findViewById(R.id.language_container);
        // Views are looked up once here so each bind reuses them.
        holder.animation = view.findViewById(R.id.animation_view);

        return holder;
    }
}
