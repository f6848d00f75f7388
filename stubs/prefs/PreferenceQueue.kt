// Stand-in for Firebase Messaging (not served): only the shape the app uses.
package prefs

import android.content.SharedPreferences
import java.util.ArrayDeque

/** A queue of strings kept in [preferences] under [key], each followed by [separator] (SharedPreferencesQueue). */
class PreferenceQueue(val preferences: SharedPreferences, val key: String, val separator: String) {
    /**
     * Starts empty and is never read from preferences; Firebase Messaging's queue loads the stored
     * entries when it is created.
     */
    val items = ArrayDeque<String>()
}
