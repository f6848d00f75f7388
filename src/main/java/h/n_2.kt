package h

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** AppCompatDelegate's app-wide locale setting. */
object n_2 {
    @JvmStatic
    fun k(locales: LocaleListCompat) = AppCompatDelegate.setApplicationLocales(locales)
}
