/*
 * Runs plain JUnit tests, without Android, on line splitting and address matching. LineIterator
 * treats \r\n, \n and \r each as one line end, and LineSequence splits a given index range with a
 * pluggable split function.
 */
package app.text.lines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** app/text/lines needs no Android runtime, so plain JUnit. */
class LinesTest {
    private fun lines(text: String) = LineIterator(text).asSequence().toList()

    @Test
    fun lineIteratorSplitsOnEachSeparatorWithAFinalEmptyLineAfterATrailingOne() {
        // \r\n counts as one separator. A lone \r ends a line too, and a trailing separator leaves
        // one empty final line.
        assertEquals(listOf("a", "", "b", ""), lines("a\r\n\r\nb\r"))
        assertEquals(listOf("a", "b", "c"), lines("a\nb\rc"))
        assertEquals(listOf("a", ""), lines("a\n"))
        // Even empty input yields one line, the empty one.
        assertEquals(listOf(""), lines(""))
        val it = LineIterator("x")
        it.next()
        assertFalse(it.hasNext())
        assertThrows(NoSuchElementException::class.java) { it.next() }
    }

    @Test
    fun lineSequenceWalksItsRangeAndCanBeWalkedTwice() {
        // Returns the comma's index with a separator length of 1, or null when no comma is left.
        val comma: LineSplitFunction = { from -> indexOf(',', from).takeIf { it >= 0 }?.let { it to 1 } }
        // The range 1 to 7 leaves out the brackets, and the empty string between the two commas is
        // kept as a line.
        val sequence = LineSequence("[a,b,,c]", 1, 7, comma)
        assertEquals(listOf("a", "b", "", "c"), sequence.toList())
        // A second walk gives the same lines, so the sequence starts afresh each time.
        assertEquals(listOf("a", "b", "", "c"), sequence.toList())
        // An empty separator still ends the walk.
        val empty: LineSplitFunction = { from -> if (from < length) from to 0 else null }
        assertEquals(listOf("", "a", "b"), LineSequence("ab", 0, 2, empty).toList())
    }

    @Test
    fun addressPatternMatchesHexWithAColonOrDigitsAndDots() {
        val pattern = AddressPattern().pattern
        for (good in listOf("fe80::1", "::ffff:192.168.0.1", "192.168.0.1", "10")) {
            assertTrue(good, pattern.matcher(good).matches())
        }
        for (bad in listOf("abc", "12a", "host.example", "")) {
            assertFalse(bad, pattern.matcher(bad).matches())
        }
    }
}
