/*
 * Fragment that keeps its host as listener between attach and detach and wires the skip button to
 * it.
 */
package app.ads.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.listeners.ClickDispatcher
import com.alvetor.gamebooster.gfx.speedupx.R
import com.facebook.shimmer.ShimmerFrameLayout
import intro.IntroListener

/** Intro page 3: a shimmering ad placeholder and a skip button that ends the intro (ClickDispatcher kind 5). */
class IntroNativeAdFragment : Fragment() {
    var listener: IntroListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_intro_native, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
        // onAttach has already run at this point, so listener reflects the host; if the host is
        // not an IntroListener, the skip button gets no click listener.
        listener?.let { view.findViewById<View>(R.id.skip).setOnClickListener(ClickDispatcher(it, 5)) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast gives null instead of throwing when the host is of another type.
        listener = context as? IntroListener
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the host reference once the fragment is detached.
        listener = null
    }
}
