/*
 * Immutable pair of a fragment's who and its request code, queued in FragmentHost.pendingLaunches.
 */
package fragments;

/** A launch waiting for its result (FragmentManager.LaunchedFragmentInfo): the fragment's who and the request code. */
public final class PendingLaunch {
    public final String who;
    public final int requestCode;

    public PendingLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
