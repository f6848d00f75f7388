/*
 * Packages one deferred call as a Runnable. The call either starts a SystemForegroundService in
 * the foreground with a notification, or forwards an activity-resize event to a custom-tabs
 * callback. Each constructor fixes kind and fills the shared slots target, firstValue, payload and
 * secondValue. run() then casts those slots back according to kind, so the slots only make sense
 * together with the constructor that set them.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.work.impl.foreground.SystemForegroundService;

import customtabs.SessionCallbackForwarder;

public final class ForegroundRunner implements Runnable {
    // 0 starts a foreground service, 1 forwards an activity resize.
    public final int kind;
    public final Object target;
    public final int firstValue;
    public final Parcelable payload;
    public final int secondValue;

    public ForegroundRunner(SystemForegroundService service, int notificationId, Notification notification, int serviceType) {
        this.kind = 0;
        this.target = service;
        this.firstValue = notificationId;
        this.payload = notification;
        this.secondValue = serviceType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // From API 29 (Q) the three-argument startForeground also passes the foreground
                // service type; older releases lack that overload, so secondValue is dropped
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ((SystemForegroundService) this.target).startForeground(this.firstValue, (Notification) this.payload, this.secondValue);
                    return;
                } else {
                    ((SystemForegroundService) this.target).startForeground(this.firstValue, (Notification) this.payload);
                    return;
                }
            // Any kind other than 0 expects target to be a SessionCallbackForwarder and payload a
            // Bundle, as the second constructor stores them.
            default:
                // The callback field is read when run() executes, not when the runner is built.
                CustomTabsCallback callback = ((SessionCallbackForwarder) this.target).callback;
                callback.onActivityResized(this.firstValue, this.secondValue, (Bundle) this.payload);
                return;
        }
    }

    public ForegroundRunner(SessionCallbackForwarder session, int width, int height, Bundle extras) {
        this.kind = 1;
        this.target = session;
        this.firstValue = width;
        this.secondValue = height;
        this.payload = extras;
    }
}
