// Stand-in for androidx.compose.animation.core.Transition.DeferredAnimation.DeferredAnimationData, reached
// only by the merged dispose handler of createDeferredAnimation (CleanupAction kind 3). Compile-only.
package m

class o0_2 {
    /** The animation state (private animation). */
    @JvmField
    val e: s0_2 = s0_2()
}
