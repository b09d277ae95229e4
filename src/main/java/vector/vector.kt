package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPath

/** A vector image. */
typealias VectorImage = ImageVector

/** A vector image (cached icons). */
typealias VectorAsset = ImageVector

/** A node of a vector image: group or path. */
typealias NodeData = VectorNode

/** A group of a vector image. */
typealias GroupData = VectorGroup

/** The children of the group, in order. */
val VectorGroup.children: List<VectorNode>
    get() = toList()

/** A path of a vector image. */
typealias PathData = VectorPath

/** Absolute move path command. */
typealias MoveTo = PathNode.MoveTo

/** Relative line path command. */
typealias RelativeLineTo = PathNode.RelativeLineTo

/** Close path command. */
typealias ClosePath = PathNode.Close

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

/** Same as j0.d_2: a material icon builder (24 dp, 24 x 24 viewport) with black-filled paths. */
typealias VectorImageBuilder = j0.d_2
