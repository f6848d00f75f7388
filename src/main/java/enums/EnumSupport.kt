/*
 * Turns a stored enum int back into its ordinal; stored 0 gives -1.
 */
package enums

/** Enum constants stored as ints: a value is the constant's ordinal + 1 (0 stands for null). */
object EnumSupport {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
