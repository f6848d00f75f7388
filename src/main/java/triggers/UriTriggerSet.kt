/*
 * A LinkedHashSet keeps first-read order and drops a trigger equal to one already present.
 */
package triggers

import androidx.work.Constraints

/** The content URI triggers of a work request, in the order they were read. */
class UriTriggerSet {
    val entries: MutableSet<Constraints.ContentUriTrigger> = LinkedHashSet()
}
