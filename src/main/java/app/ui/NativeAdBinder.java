package app.ui;

import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Runnable that attaches nativeAd to adView. Both kinds do the same thing and differ only in which
 * activity's static field is read first.
 */
public final class NativeAdBinder implements Runnable {
    public final int kind;
    public final NativeAd nativeAd;
    public final NativeAdView adView;

    public NativeAdBinder(NativeAdView nativeAdView, NativeAd nativeAd, int i) {
        this.kind = i;
        this.adView = nativeAdView;
        this.nativeAd = nativeAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeAd ad = this.nativeAd;
                NativeAdView nativeAdView = this.adView;
                int i = VersionSelectionActivity.DEFAULT;
                nativeAdView.setNativeAd(ad);
                return;
            default:
                NativeAd ad2 = this.nativeAd;
                NativeAdView nativeAdView2 = this.adView;
                int i2 = FpsSelectionActivity.initialFlag;
                nativeAdView2.setNativeAd(ad2);
                return;
        }
    }
}
