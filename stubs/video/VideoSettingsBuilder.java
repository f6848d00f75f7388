// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package video;

/** VideoOptions.Builder; SplashStartRunnable spells its field startMuted. */
public class VideoSettingsBuilder {
    public boolean muted = true;

    public boolean getStartMuted() {
        return muted;
    }

    public void setStartMuted(boolean startMuted) {
        muted = startMuted;
    }
}
