// Stand-in for androidx.compose.animation.core.Transition.DeferredAnimation, reached only by the merged
// dispose handler of createDeferredAnimation (CleanupAction kind 3). Compile-only.
package m

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DeferredAnimation {
    /** The animation data (private data$delegate). */
    @JvmField
    val b: MutableState<DeferredAnimationData?> = mutableStateOf(null)
}
