/*
 * Forwards to AppCompat; @JvmStatic lets Java call it as PreferenceStore.applyLocale, without
 * INSTANCE.
 */
package base

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** Sets the app's own locales (AppCompatDelegate.setApplicationLocales). */
object PreferenceStore {
    @JvmStatic
    fun applyLocale(locales: LocaleListCompat) = AppCompatDelegate.setApplicationLocales(locales)
}
