package fragments;

import androidx.fragment.app.Fragment;

/** A fragment that can receive a result (androidx.fragment Fragment, with its onActivityResult). */
public class FragmentItem extends Fragment {
}
