/*
 * Row holder for the game picker list; GameSelectAdapter fills its view fields once in
 * onCreateViewHolder and reads them on every bind.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class GameItemHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public LottieAnimationView animation;
    public ImageView icon;
    public ImageView badge;
    public TextView title;

    public GameItemHolder(View itemView) {
        super(itemView);
    }
}
