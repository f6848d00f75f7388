/*
 * Carries the views of a screen binding. The constructor takes the root, up to five optional views
 * and a kind, while inflate fills five lateinit views of the FPS layout instead. Only inflate sets
 * those lateinit views, so reading them on an instance built any other way throws.
 */
package ads.internal

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alvetor.gamebooster.gfx.speedupx.R

/**
 * Two view bindings under one name: the settings screen builds it from its looked-up rows (kind 3),
 * the FPS screen inflates activity_fps_selection through [inflate].
 */
class AdRequestParams(
    @JvmField val root: View,
    @JvmField val firstRow: View?,
    @JvmField val secondRow: View?,
    @JvmField val thirdRow: View?,
    @JvmField val card: View?,
    @JvmField val image: View?,
    @JvmField val kind: Int,
) {
    lateinit var title: TextView
    lateinit var closeButton: View
    lateinit var easy: View
    lateinit var normal: View
    lateinit var intermediator: View

    /** The ad SDK's remote ad-manager creator, read by AppOpenAdLoader/SearchAdLoader; none in this build. */
    @JvmField
    var clientFactory: Any? = null

    companion object {
        /** Reports that an ad flow (AppOpenAdLoader, SearchAdLoader) fell back to the placeholder ad manager. */
        @JvmStatic
        fun reportFallback(context: Context, flow: String) {
            // Writes one warning-level log line under the tag Ads; the context argument is not
            // read.
            Log.w("Ads", "No ad service: $flow uses a placeholder")
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdRequestParams {
            // No parent is given, so the root is not attached and gets no layout params from a
            // container.
            val root = inflater.inflate(R.layout.activity_fps_selection, null, false)
            // Leaves the five optional views null and kind 0, then fills the lateinit views by id
            // from the new root.
            return AdRequestParams(root, null, null, null, null, null, 0).apply {
                title = root.findViewById<TextView>(R.id.title)
                closeButton = root.findViewById<View>(R.id.closeButton)
                easy = root.findViewById<View>(R.id.easy)
                normal = root.findViewById<View>(R.id.normal)
                intermediator = root.findViewById<View>(R.id.intermediator)
            }
        }
    }
}
