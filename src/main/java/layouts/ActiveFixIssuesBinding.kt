/*
 * Holds the views of the fix-issues layout. The constructor looks up every button and section
 * once, and inflate builds the layout without attaching it to a parent.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import com.alvetor.gamebooster.gfx.speedupx.R

/** View binding of active_fix_issues. */
class ActiveFixIssuesBinding(val root: View) {
    /**
     * A missing id makes construction throw, because each property is declared non-null.
     */
    val dismiss: View = root.findViewById<View>(R.id.dismiss)
    val btnCheckNow: View = root.findViewById<View>(R.id.btnCheckNow)
    val learnMoreRoot: View = root.findViewById<View>(R.id.learnMoreRoot)
    val installRoot: View = root.findViewById<View>(R.id.installRoot)
    val learnMore: View = root.findViewById<View>(R.id.learnMore)
    val openShizuku: View = root.findViewById<View>(R.id.openShizuku)
    val installShizuku: View = root.findViewById<View>(R.id.installShizuku)
    val learnMoreShizuku: View = root.findViewById<View>(R.id.learnMoreShizuku)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActiveFixIssuesBinding(inflater.inflate(R.layout.active_fix_issues, null, false))
    }
}
