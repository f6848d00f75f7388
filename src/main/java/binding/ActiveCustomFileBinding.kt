/*
 * Inflates the layout detached and looks up its three buttons by id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import com.alvetor.gamebooster.gfx.speedupx.R

/** View binding of active_custom_file. */
class ActiveCustomFileBinding(val root: View, val dismiss: View, val activate: View, val learnMore: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActiveCustomFileBinding {
            // No parent and not attached, so the caller must place root itself.
            val root = inflater.inflate(R.layout.active_custom_file, null, false)
            // If an id is missing from the layout, the constructor's non-null check throws during
            // inflate.
            return ActiveCustomFileBinding(root, root.findViewById<View>(R.id.dismiss), root.findViewById<View>(R.id.activate),
                root.findViewById<View>(R.id.learnMore))
        }
    }
}
