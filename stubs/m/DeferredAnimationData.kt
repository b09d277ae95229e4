// Stand-in for androidx.compose.animation.core.Transition.DeferredAnimation.DeferredAnimationData, reached
// only by the merged dispose handler of createDeferredAnimation (CleanupAction kind 3). Compile-only.
package m

class DeferredAnimationData {
    /** The animation state (private animation). */
    @JvmField
    val e: TransitionAnimationState = TransitionAnimationState()
}
