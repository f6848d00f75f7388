/*
 * Holds one compiled regex that matches either hex-and-colon runs or digit-and-dot runs; toString
 * returns the regex source.
 */
package app.text.lines

import java.io.Serializable
import java.util.regex.Pattern

class AddressPattern : Serializable {
    val pattern: Pattern = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")

    override fun toString(): String {
        return pattern.toString()
    }
}
