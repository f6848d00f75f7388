// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads;

import android.content.Context;

/** AdSize (anchored adaptive banner). */
public class BannerSize {
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width, 50);
    }
}
