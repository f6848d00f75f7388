package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Swaps a shimmer placeholder for loaded content. kind does not change behaviour; both branches
 * are identical.
 */
public final class ShimmerVisibilityListener extends p2.c_2 {
    public final int kind;
    public final LinearLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerVisibilityListener(ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout, int i) {
        this.kind = i;
        this.shimmerLayout = shimmerFrameLayout;
        this.contentLayout = linearLayout;
    }

    @Override // p2.c_2
    public final void b(p2.k_2 error) {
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

    @Override // p2.c_2
    public final void e() {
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
