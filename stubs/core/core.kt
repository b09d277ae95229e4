// Stand-ins for library lambdas and observers that only the merged code in SharedHelpers reaches (EffectLambda does
// the real work; the others are compile-only).
package core

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import functions.Adjuster
import launch.LauncherHolder

/**
 * activity-compose's rememberLauncherForActivityResult DisposableEffect block: registers the
 * contract with the registry into the holder and unregisters it on dispose.
 */
class EffectLambda(
    private val holder: Any,
    private val registry: Any,
    private val key: String,
    private val contract: Any,
    private val onResult: Any,
    kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        val launcherHolder = holder as LauncherHolder
        launcherHolder.register(
            registry as ActivityResultRegistry,
            key,
            contract as ActivityResultContract<Any?, Any?>,
            onResult as State<(Any?) -> Unit>,
        )
        return (scope as DisposableEffectScope).onDispose { launcherHolder.unregister() }
    }
}

/** foundation's TextFieldSelectionManager mouse-selection observer. */
class TextDragHandler {
    /** The selection manager that it drives. */
    val manager: Any? = null

    /** The observer's selection update from a click or drag at [position]. */
    fun updateSelection(value: Any?, position: Any?, isStartHandle: Boolean, adjustment: Adjuster): Unit =
        throw UnsupportedOperationException()
}
