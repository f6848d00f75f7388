package N

import androidx.core.os.LocaleListCompat

/** LocaleListCompat from a language tag such as "en-GB". */
object g_2 {
    @JvmStatic
    fun a(tags: String): LocaleListCompat = LocaleListCompat.forLanguageTags(tags)
}
