/*
 * Fragment that keeps its host as shimmerListener between attach and detach; the continue button's
 * ClickDispatcher gets the fragment itself, not the host.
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

/** Intro page 4: a shimmering ad placeholder and a continue button (ClickDispatcher kind 4, the host's showNextPage). */
class ShimmerAdFragment : Fragment() {
    var shimmerListener: ShimmerAdHost? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_intro_shimmer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
        // Unlike the skip button on the native intro page, this button is wired whatever the host
        // is, because its dispatcher does not depend on shimmerListener.
        view.findViewById<View>(R.id.cont).setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that is not a ShimmerAdHost leaves shimmerListener null.
        shimmerListener = context as? ShimmerAdHost
    }

    override fun onDetach() {
        super.onDetach()
        shimmerListener = null
    }
}
