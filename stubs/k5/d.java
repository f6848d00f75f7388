// Stand-in for a bundled mediation adapter's banner listener (the adapter SDK is not served): the listener it forwards
// ad events to, and the container holding the banner view.
package k5;

import android.view.View;
import android.view.ViewGroup;

public class d {
    public final Listener b;
    public final Views c;

    public d(Listener listener, Views views) {
        this.b = listener;
        this.c = views;
    }

    public interface Listener {
        void onAdFailedToLoad(int code, String message);

        void onAdClicked();

        void onAdClosed();

        void onAdImpression();

        void onAdLoaded();

        void onAdOpened();
    }

    public static class Views {
        public ViewGroup h;
        public View k;
    }
}
