/*
 * Only keeps the session's callback, exposed as a final field for whatever forwards to it.
 */
package customtabs;

import androidx.browser.customtabs.CustomTabsCallback;

/** The Custom Tabs service's view of a session: it forwards the service's calls to the session's callback. */
public final class SessionCallbackForwarder {
    public final CustomTabsCallback callback;

    public SessionCallbackForwarder(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
