/*
 * Cuts a subrange, taken once at construction, into lines: each next returns the slice before the
 * next separator found, and the last call returns the tail. n separators give n + 1 lines, so text
 * with no separator is one line.
 */
package app.text.lines

/**
 * Walks the lines of sequence.input between startIndex and endIndex: the text before each
 * separator that nextFunction finds, then the rest after the last one.
 */
class LineSequenceIterator(sequence: LineSequence) : Iterator<String> {
    private val text: CharSequence = sequence.input.subSequence(sequence.startIndex, sequence.endIndex)
    private val nextFunction = sequence.nextFunction
    private var lineStart = 0
    private var searchIndex = 0
    private var done = false

    override fun hasNext(): Boolean = !done

    override fun next(): String {
        if (done) throw NoSuchElementException()
        // Only an empty match at the very end moves searchIndex past the length; that ends the
        // walk with the tail.
        val match = if (searchIndex > text.length) null else text.nextFunction(searchIndex)
        if (match == null) {
            done = true
            return text.substring(lineStart)
        }
        val (index, length) = match
        val line = text.substring(lineStart, index)
        lineStart = index + length
        // After an empty separator the search moves one character on, so the walk always ends.
        searchIndex = lineStart + if (length == 0) 1 else 0
        return line
    }
}
