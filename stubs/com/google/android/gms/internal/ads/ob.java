// Stand-in for Google Analytics for Firebase (measurement) internals (not served): a log channel writing to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** One log channel: e/f/g/h log a message with 0 to 3 arguments at this channel's priority. */
public final class ob {
    public final int priority;

    public ob(int priority) {
        this.priority = priority;
    }

    public void e(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void f(Object arg, String message) {
        Log.println(priority, "Measurement", message + ": " + arg);
    }

    public void g(Object arg1, Object arg2, String message) {
        Log.println(priority, "Measurement", message + ": " + arg1 + ", " + arg2);
    }

    public void h(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "Measurement", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
