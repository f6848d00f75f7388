/*
 * Tracks launches waiting for results in arrival order, and maps each who to its fragment, so a
 * pending entry's who leads back to a held fragment.
 */
package fragments;

import java.util.ArrayDeque;
import java.util.HashMap;

/** The fragment manager's launch bookkeeping: launches waiting for results, and its fragments by who. */
public class FragmentHost {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public final Store store = new Store();

    /** The fragments the host holds, found by their who (FragmentStore.findFragmentByWho). */
    public static final class Store {
        public final HashMap<String, FragmentItem> fragments = new HashMap<>();

        public FragmentItem findFragmentByWho(String who) {
            // Returns null when no fragment is held under who.
            return fragments.get(who);
        }
    }
}
