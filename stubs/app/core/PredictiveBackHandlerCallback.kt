// Compile-only stand-in for activity-compose's PredictiveBackHandlerCallback (Kotlin-internal, an
// OnBackPressedCallback), in the shape the merged ProgressCollector and ProgressResetter read it.
package app.core

import D.OnBackInstance

abstract class PredictiveBackHandlerCallback {
    /** Whether the callback is enabled. */
    abstract var enabled: Boolean

    /** The running back gesture, cancelled when the callback is disabled. */
    abstract val cancelJob: OnBackInstance?

    /** Runs when enabled is set (the enabled-changed callback). */
    abstract val onReset: (() -> Unit)?
}
