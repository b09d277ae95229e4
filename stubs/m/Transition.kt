// Stand-in for androidx.compose.animation.core.Transition (its private _animations and _transitions lists),
// reached only by the merged dispose handlers of child transitions and animations (CleanupAction kinds 2 to
// 4). Compile-only.
package m

import androidx.compose.runtime.snapshots.SnapshotStateList

class Transition {
    /** The animations (_animations). */
    @JvmField
    val i: SnapshotStateList<TransitionAnimationState> = SnapshotStateList()

    /** The child transitions (_transitions). */
    @JvmField
    val j: SnapshotStateList<Transition> = SnapshotStateList()
}
