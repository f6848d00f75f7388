package O0;

import androidx.work.Logger;

/** WorkManager's logger helpers. */
public final class s_2 {
    /** The log tag WorkManager uses for the given name ("WM-" + name, cut to fit). */
    public static String h(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
