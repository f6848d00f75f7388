// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package util;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdUtil {
    public static final String adLoaderClass = "com.google.android.gms.ads.AdLoader";
    public static final String adViewClass = "com.google.android.gms.ads.AdView";
    public static final String adManagerAdViewClass = "com.google.android.gms.ads.admanager.AdManagerAdView";
    public static final String interstitialAdClass = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String adManagerInterstitialAdClass = "com.google.android.gms.ads.admanager.AdManagerInterstitialAd";
    public static final String rewardedAdClass = "com.google.android.gms.ads.rewarded.RewardedAd";

    /** The id test devices are listed under: MD5 of ANDROID_ID, upper-case hex. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) androidId = "emulator";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(androidId.getBytes())) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
