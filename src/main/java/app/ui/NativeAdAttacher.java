/*
 * As a Runnable it can be posted, so the ad is registered on whatever thread runs it; its only
 * effect on adView is one setNativeAd call with the stored ad.
 */
package app.ui;

import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Runnable that attaches nativeAd to adView. Both kinds do the same thing and differ only in which
 * activity's static field is read first.
 */
public final class NativeAdAttacher implements Runnable {
    /**
     * Branch selector: 0 takes the first case, and any other value, negatives included, takes the
     * default.
     */
    public final int kind;
    public final NativeAd nativeAd;
    public final NativeAdView adView;

    /**
     * Parameters come view first, then ad, then kind; nothing is checked for null here.
     */
    public NativeAdAttacher(NativeAdView nativeAdView, NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.adView = nativeAdView;
        this.nativeAd = nativeAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int defaultValue = VersionSelectionActivity.DEFAULT;
                this.adView.setNativeAd(this.nativeAd);
                return;
            default:
                int initialFlag = FpsSelectionActivity.initialFlag;
                this.adView.setNativeAd(this.nativeAd);
                return;
        }
    }
}
