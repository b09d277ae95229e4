package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPath

/** The children of the group, in order. */
val VectorGroup.children: List<VectorNode>
    get() = toList()

/** The Close object itself. */
val PathNode.Close.instance: PathNode.Close
    get() = this

/** The fill type of the path. */
val VectorPath.fillType: PathFillType
    get() = pathFillType

/** Vector defaults. */
object VectorDefaults {
    val fillType: PathFillType
        get() = DefaultFillType
}
