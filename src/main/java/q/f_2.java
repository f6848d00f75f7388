package q;

import androidx.browser.customtabs.CustomTabsCallback;

/** The Custom Tabs service's view of a session: it forwards the service's calls to the session's callback b_4. */
public final class f_2 {
    public final CustomTabsCallback b_4;

    public f_2(CustomTabsCallback callback) {
        this.b_4 = callback;
    }
}
