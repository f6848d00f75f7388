package R

/** A menu provider that joins a menu host while its lifecycle is at least a given state. */
typealias NativeAdBinding = androidx.core.view.MenuProvider
