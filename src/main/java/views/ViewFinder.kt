/*
 * Looks up views by id under a root while leaving the root itself out of the search.
 */
package views

import android.view.View
import android.view.ViewGroup

/** Finds a child view by id the way generated view bindings do. */
object ViewFinder {
    /** The first view with this id below root's children, or null. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            // findViewById checks the child itself and then its descendants, so the first matching
            // child subtree in index order wins.
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }

    /**
     * Both overloads erase to the same JVM signature, so this one needs its own JVM name. The
     * unchecked cast means a wrong T fails where the caller uses the result.
     */
    @JvmStatic
    @JvmName("findTypedChildViewById")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, root: View): T? = findChildViewById(id, root) as T?
}
