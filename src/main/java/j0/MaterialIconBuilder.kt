package j0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * A material icon builder, as materialIcon(name, autoMirror) starts it: 24 dp, 24 x 24 viewport.
 * Paths are added as materialPath adds them.
 */
class MaterialIconBuilder(name: String, autoMirror: Boolean) {
    /**
     * 24 dp with a 24 by 24 viewport, so one path unit is one dp at the default size.
     */
    private val builder = ImageVector.Builder(
        name = name,
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = autoMirror,
    )

    /** The built image. */
    fun build(): ImageVector = builder.build()

    /** Adds the path [nodes] filled with [fill], as materialPath does. */
    private fun add(nodes: List<*>, fill: Brush) {
        // Every node must be a PathNode, or the cast throws ClassCastException. Fill alpha 1, no
        // stroke, default fill type and an empty name; the stroke settings have no effect without
        // a stroke.
        builder.addPath(
            pathData = nodes.map { it as PathNode },
            pathFillType = DefaultFillType,
            name = "",
            fill = fill,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
        )
    }

    /**
     * Two overloads of addPath; the SolidColorFill one passes on its brush.
     */
    companion object {
        /** Adds the path [nodes] filled with [fill] (from Java). */
        @JvmStatic
        fun addPath(builder: MaterialIconBuilder, nodes: List<*>, fill: app.graphics.SolidColorFill) = builder.add(nodes, fill.brush)

        /** Adds the path [nodes] filled with [fill]. */
        fun addPath(builder: MaterialIconBuilder, nodes: List<*>, fill: Brush) = builder.add(nodes, fill)
    }
}
