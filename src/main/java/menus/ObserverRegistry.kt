package menus

import androidx.core.view.MenuProvider
import java.util.concurrent.CopyOnWriteArrayList

/** The providers a menu host shows (androidx.core MenuHostHelper): callback is run whenever the menu must be rebuilt. */
class ObserverRegistry(val callback: Runnable) {
    val observerList: MutableList<MenuProvider> = CopyOnWriteArrayList()

    /** Drops the provider for good (its lifecycle ended); the menu is not rebuilt for it. */
    fun removeObserver(observer: MenuProvider) {
        observerList.remove(observer)
    }
}
