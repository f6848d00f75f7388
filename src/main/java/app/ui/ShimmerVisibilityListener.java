package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Swaps a shimmer placeholder for loaded content. kind does not change behaviour; both branches
 * are identical.
 */
public final class ShimmerVisibilityListener extends AdListener {
    public final int kind;
    public final LinearLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerVisibilityListener(ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, int kind) {
        this.kind = kind;
        this.shimmerLayout = shimmerFrameLayout;
        this.contentLayout = linearLayout;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        // On load failure both the content and the shimmer end up GONE, so nothing is left in
        // the slot.
        switch (this.kind) {
            case 0:
                this.contentLayout.setVisibility(View.GONE);
                this.shimmerLayout.stopShimmer();
                this.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                this.contentLayout.setVisibility(View.GONE);
                this.shimmerLayout.stopShimmer();
                this.shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // On load, the shimmer is hidden before the content becomes VISIBLE, so the two are
        // never shown together.
        switch (this.kind) {
            case 0:
                this.shimmerLayout.stopShimmer();
                this.shimmerLayout.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.VISIBLE);
                return;
            default:
                this.shimmerLayout.stopShimmer();
                this.shimmerLayout.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
