/*
 * Keeps the menu providers now shown. ProviderStateObserver adds and removes them as their
 * lifecycles move and runs callback to rebuild the menu; the copy-on-write list tolerates changes
 * during iteration.
 */
package menuhost

import androidx.core.view.MenuProvider
import java.util.concurrent.CopyOnWriteArrayList

/** The providers a menu host shows (androidx.core MenuHostHelper): callback is run whenever the menu must be rebuilt. */
class MenuProviderHost(val callback: Runnable) {
    val providers: MutableList<MenuProvider> = CopyOnWriteArrayList()

    /** Drops the provider for good (its lifecycle ended); the menu is not rebuilt for it. */
    fun removeMenuProvider(provider: MenuProvider) {
        providers.remove(provider)
    }
}
