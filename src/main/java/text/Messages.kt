package text

import androidx.work.NetworkType

/** Message helpers shared by the WorkManager type converters. */
object Messages {
    /** prefix + value + suffix, e.g. format(7, "Could not convert ", " to State"). */
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** The name of the NetworkType stored as ordinal + 1 (0 stands for null and gives "null"). */
    @JvmStatic
    fun nameOf(value: Int): String = NetworkType.values().getOrNull(value - 1)?.name ?: "null"
}
