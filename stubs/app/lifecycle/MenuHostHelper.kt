// Compile-only stand-in for androidx.core's MenuHostHelper (its private provider list and invalidate callback, and
// removeMenuProvider), in the shape the merged lifecycle observer LifecycleStateObserver reaches.
package app.lifecycle

import androidx.core.view.MenuProvider

abstract class MenuHostHelper {
    /** Runs when the registered callbacks change (the menu invalidation). */
    abstract val onChange: Runnable

    /** The registered callbacks. */
    abstract val callbacks: MutableList<MenuProvider>

    /** Takes [observer] out of the registry with its lifecycle observer. */
    abstract fun removeMenuProvider(observer: MenuProvider)
}
