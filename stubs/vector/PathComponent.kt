// Stand-in for androidx.compose.ui.graphics.vector.PathComponent (internal to compose-ui), reached
// only by the merged vector painter code in S_2.F (createGroupComponent). Compile-only.
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class PathComponent {
    /**
     * These setters set no dirty flag and invalidate nothing, unlike compose-ui's PathComponent.
     */
    var pathData: List<androidx.compose.ui.graphics.vector.PathNode> = emptyList()
    var name: String = ""
    var fill: Brush? = null
    var fillAlpha: Float = 1f
    var stroke: Brush? = null
    var strokeLineWidth: Float = 0f
    var strokeLineCap: StrokeCap = StrokeCap.Butt
    var strokeLineJoin: StrokeJoin = StrokeJoin.Miter
    var strokeLineMiter: Float = 4f
    var trimPathStart: Float = 0f
    var trimPathEnd: Float = 1f
    var trimPathOffset: Float = 0f
    var pathDirty: Boolean = false
    var strokeDirty: Boolean = false
    var trimDirty: Boolean = false

    /** The component's path (compose-ui Path; the code sets its fill type through the JVM setter). */
    val path: Path = Path()

    fun invalidate() {}

    class Path {
        fun setFillType(fillType: PathFillType) {}
    }
}
