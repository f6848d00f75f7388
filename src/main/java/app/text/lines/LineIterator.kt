package app.text.lines

import java.util.NoSuchElementException

class LineIterator(val input: String) : Iterator<String> {
    /**
     * 0 means the next line is not found yet, 1 means it is found but not taken, and 2 means the
     * input is done.
     */
    var state = 0

    // position of where the marked line begins
    var position = 0

    // end of the marked line, ( where \n, \r or \r\n is )
    var lineEnd = 0

    // defines the separator that is in the marked line, -1 if no separator found
    // 1 for a single \n or \r, and 2 for \r\n separators
    var separatorLength = 0

    override fun hasNext(): Boolean {
        when (state) {
            0 -> {
                // A negative length means the last line had no separator, so no line follows it.
                if (separatorLength < 0) {
                    state = 2
                    return false
                }

                val chars = input
                val length = chars.length
                var nextPosition = position
                var nextSeparatorLength = -1
                while (true) {
                    if (nextPosition < length) {
                        when (chars[nextPosition]) {
                            '\n', '\r' -> break
                        }
                        nextPosition++
                        continue
                    } else {
                        nextPosition = -1
                    }
                    break
                }

                lineEnd = if (nextPosition < 0) {
                    length
                } else {
                    nextSeparatorLength = 1
                    nextPosition
                }

                // Here \r\n counts as one separator, so "a\r\nb" gives "a" then "b", with no empty
                // line between.
                if (nextPosition >= 0 && nextPosition + 1 < length && chars[nextPosition] == '\r' && chars[nextPosition + 1] == '\n') {
                    nextSeparatorLength += 1
                }

                state = 1
                separatorLength = nextSeparatorLength
                return true
            }

            1 -> return true
            else -> return false
        }
    }

    override fun next(): String {
        if (!hasNext())
            throw NoSuchElementException()
        state = 0
        val startPosition = position
        val endPosition = lineEnd
        // This moves past the separator: for "a\r\nb", position goes from 0 to 1 + 2 = 3. Input
        // that ends with a separator gives a final empty line.
        position = endPosition + separatorLength

        return input.substring(startPosition, endPosition)
    }
}
