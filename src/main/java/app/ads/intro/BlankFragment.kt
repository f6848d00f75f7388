/*
 * Shows a plain intro page with no ad: onCreateView inflates fragment_intro_blank, and the other
 * lifecycle overrides only call through to Fragment, so the page keeps no state.
 */
package app.ads.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvetor.gamebooster.gfx.speedupx.R

class BlankFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Passing false leaves adding the view to the container to the fragment manager.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro_blank, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
