// Stand-in for androidx.compose.animation.core.InfiniteTransition (its private _animations vector), reached
// only by the merged dispose handler of animateValue (CleanupAction kind 1). Compile-only.
package m

/**
 * o here removes nothing and returns false, unlike MutableVector.remove.
 */
class InfiniteTransition {
    /** The running animations (_animations). */
    @JvmField
    val a: Animations = Animations()

    /** The MutableVector of running animations. */
    class Animations {
        /** MutableVector.remove. */
        fun o(animation: InfiniteTransitionAnimationState): Boolean = false
    }
}
