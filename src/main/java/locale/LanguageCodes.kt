/*
 * Wraps LocaleListCompat.forLanguageTags; tags are comma-separated, so "en-GB,fr" yields two
 * locales.
 */
package locale

import androidx.core.os.LocaleListCompat

/** Turns language tags such as "en-GB" into a LocaleListCompat. */
object LanguageCodes {
    @JvmStatic
    fun resolveLanguage(languageTags: String): LocaleListCompat = LocaleListCompat.forLanguageTags(languageTags)
}
