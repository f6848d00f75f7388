/*
 * Single-method hook that carries a deferred navigation past the ad step.
 */
package ads

/**
 * What AdManager.showAdWithDelay runs once the interstitial step is over: the navigation the tap
 * asked for.
 */
interface AdShownCallback {
    fun onAction()
}
