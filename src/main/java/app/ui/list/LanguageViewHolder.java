/*
 * Row holder for the language list; LanguageListAdapter assigns its view fields in
 * onCreateViewHolder and reads them on every bind.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public LottieAnimationView animation;
    public ImageView icon;
    public ImageView badge;
    public TextView title;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
