/*
 * Holds an input string, an index range and a split function; each iterator() call builds a new
 * LineSequenceIterator from this object.
 */
package app.text.lines

class LineSequence(
    val input: String,
    val startIndex: Int,
    val endIndex: Int,
    val nextFunction: LineSplitFunction
) : Sequence<String> {

    override fun iterator(): Iterator<String> = LineSequenceIterator(this)
}
