// Stand-in for androidx.compose.animation.core.Transition.TransitionAnimationState, reached only by the
// merged Transition dispose handlers (CleanupAction kinds 3 and 4). Compile-only.
package m

class TransitionAnimationState
