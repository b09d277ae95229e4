// Compile-only stand-ins for library lambdas and observers that only the merged code in SharedHelpers reaches.
package core

import functions.Adjuster

/**
 * activity-compose's rememberLauncherForActivityResult DisposableEffect block: registers the
 * contract with the registry into the holder and unregisters it on dispose.
 */
class EffectLambda(holder: Any, registry: Any, key: String, contract: Any, onResult: Any, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = throw UnsupportedOperationException()
}

/** foundation's TextFieldSelectionManager mouse-selection observer. */
class TextDragHandler {
    /** The selection manager that it drives. */
    val manager: Any? = null

    /** The observer's selection update from a click or drag at [position]. */
    fun updateSelection(value: Any?, position: Any?, isStartHandle: Boolean, adjustment: Adjuster): Unit =
        throw UnsupportedOperationException()
}
