// Stand-in for androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState, reached only by
// the merged InfiniteTransition dispose handler (CleanupAction kind 1). Compile-only.
package m

class InfiniteTransitionAnimationState
