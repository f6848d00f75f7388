package app.model

/**
 * One row of the language list: the shown name, its flag drawable and the language tag that is
 * applied when the row is chosen. The third argument repeats the shown name.
 */
class LanguageItem(@JvmField val name: String, @JvmField val flag: Int, title: String, @JvmField val code: String)
