package app.text.lines

/**
 * Finds the next separator at or after the given index of the receiver: its index and length, or
 * null when there is none.
 */
typealias LineSplitFunction = CharSequence.(Int) -> Pair<Int, Int>?
