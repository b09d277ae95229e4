// Stand-in for the Compose runtime's DisposableEffectImpl (private), which the inlined DisposableEffect
// of the merged rememberLauncherForActivityResult (SharedHelpers.S) remembers.
package runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/** Runs [effect] when remembered and disposes its result when forgotten. */
class EffectHolder(private val effect: (Any?) -> Any?) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {
        // Nothing to do: onRemembered was not called.
    }
}
