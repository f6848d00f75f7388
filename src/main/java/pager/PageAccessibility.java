/*
 * Holds the ViewPager2 that the accessibility actions act on; the reference is fixed at
 * construction.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/** ViewPager2's page-aware accessibility provider: it holds the pager its actions scroll. */
public final class PageAccessibility {
    public final ViewPager2 viewPager;

    public PageAccessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
