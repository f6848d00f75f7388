/*
 * Adapter for the game selection list. onCreateViewHolder inflates a row and caches its views in a
 * GameItemHolder; onBindViewHolder fills them from the GameEntry at that position. The context and
 * items fields must be set before the list is laid out, since both binding and counting read them.
 * Clicks go to a GameClickListener built with the row position.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GameEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.alvetor.gamebooster.gfx.speedupx.R;
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity;

import java.util.ArrayList;

public final class GameSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public SelectGameActivity activity;
    public ArrayList< GameEntry > items;
    /**
     * While this stays false, row 0 shows the hint animation; once true, every row hides it.
     */
    public boolean showHint;

    @Override
    public final int getItemCount() {
        Log.d("SISI","getItemCount() = " + items.size());
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        GameItemHolder holder = (GameItemHolder) viewHolder;

        Log.d("SISI", "populateSimpleHolder(" + position + ") called");

        // The icon is a resource id; Glide decodes it with no disk cache and with GIF animation
        // off, so animated icons show as a still frame.
        Integer icon = items.get(position).icon;

        RequestManager requestManager = Glide.with(context);
        requestManager.as(Drawable.class).load(icon)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .set(GifOptions.DISABLE_ANIMATION, true))
                .into(holder.icon);
        holder.title.setText(items.get(position).name);
        // A new listener is made on each bind so it always carries the position this holder
        // currently shows.
        holder.container.setOnClickListener(new GameClickListener(this, position));

        // GONE rather than INVISIBLE, so unselected rows take no space for the badge.
        if (items.get(position).selected) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // The hint animation is only shown on the first item until it is dismissed.
        if (position == 0 && !showHint){
            holder.animation.setVisibility(View.VISIBLE);
        } else {
            holder.animation.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_game_select, parent, false);
        final GameItemHolder holder = new GameItemHolder(view);

        holder.icon = view.findViewById(R.id.icon);
        holder.title = view.findViewById(R.id.title);
        holder.container = view.findViewById(R.id.container);
        holder.badge = view.findViewById(R.id.badge);
        holder.animation = view.findViewById(R.id.animation_view);

        return holder;
    }
}
