// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.StandIn;

/** AdView (banner). A filled load shows one line of text naming the ad unit. */
public class BannerView extends FrameLayout {
    private BannerSize adSize;
    private String adUnitId;
    private p2.c_2 adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(p2.c_2 listener) {
        this.adListener = listener;
    }

    public void loadAd(Object request) {
        StandIn.post(() -> {
            if (StandIn.failLoads) {
                if (adListener != null) adListener.b(StandIn.error());
                return;
            }
            TextView text = new TextView(getContext());
            text.setText(StandIn.headline(adUnitId));
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.height * getResources().getDisplayMetrics().density)));
            if (adListener != null) adListener.e();
        });
    }

    public void load(Object request) {
        loadAd(request);
    }

    /** Releases the ad: its content goes, and a load still pending tells no listener. */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
