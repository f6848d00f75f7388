package requestmanager;

import androidx.fragment.app.Fragment;

/** The headless fragment a request manager is attached to (Glide's SupportRequestManagerFragment). */
public class ManagerFragment extends Fragment {
}
