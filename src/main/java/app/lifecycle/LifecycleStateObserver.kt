package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.MenuProvider

/**
 * A [LifecycleEventObserver] that adds [observer] to the [MenuHostHelper] when the lifecycle
 * moves up to [targetState], takes it out again when the lifecycle moves down from that state,
 * and removes it from the registry on destroy.
 */
class LifecycleStateObserver(
    val registry: MenuHostHelper,
    val targetState: Lifecycle.State,
    val observer: MenuProvider
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val stateEvent = Lifecycle.Event.upTo(targetState)
        val onChange = registry.onChange
        val callbacks = registry.callbacks

        // Identity checks are valid because lifecycle events are enum constants.
        if (event === stateEvent) {
            callbacks.add(observer)
            onChange.run()
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            // On destroy the observer is removed through the registry, and onChange is not run
            // here.
            registry.removeMenuProvider(observer)
        } else if (event === Lifecycle.Event.downFrom(targetState)) {
            callbacks.remove(observer)
            onChange.run()
        }
    }
}
