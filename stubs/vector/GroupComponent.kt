// Stand-in for androidx.compose.ui.graphics.vector.GroupComponent (internal to compose-ui), reached
// only by the merged vector painter code in S_2.F (createGroupComponent). Compile-only.
package vector

import androidx.compose.ui.graphics.vector.PathNode

class GroupComponent {
    var name: String = ""
    var rotation: Float = 0f
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var pivotX: Float = 0f
    var pivotY: Float = 0f
    var clipPathData: List<PathNode> = emptyList()
    var matrixDirty: Boolean = false
    var clipDirty: Boolean = false

    fun invalidate() {}

    /**
     * Stores no child here, unlike compose-ui's GroupComponent, which inserts it.
     */
    fun insertAt(index: Int, instance: Any) {}
}
