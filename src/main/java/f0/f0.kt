package f0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Fills a rectangle of [color] at [topLeft] of [size] (all packed), with [alpha] unless bit 3 of
 * [defaults] asks for the default; the other parameters keep their defaults.
 */
fun DrawScope.Companion.drawPackedRect(drawScope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) {
    // Alpha falls back to 1f, drawRect's default, when bit 3 (value 8) of defaults is set;
    // otherwise the passed alpha is used.
    drawScope.drawRect(
        color = Color(color.toULong()),
        topLeft = Offset(unpackFirst(topLeft), unpackSecond(topLeft)),
        size = Size(unpackFirst(size), unpackSecond(size)),
        alpha = if (defaults and 8 != 0) 1f else alpha,
    )
}

/**
 * Draws a line of [color] from [start] to [end] (packed) [strokeWidth] wide, with [cap] unless bit
 * 4 of [defaults] asks for the default; the other parameters keep their defaults.
 */
fun DrawScope.Companion.drawPackedLine(
    drawScope: DrawScope,
    color: Long,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    defaults: Int,
) {
    // Bit 4 (value 16) of defaults picks Stroke.DefaultCap over the cap code passed in.
    drawScope.drawLine(
        color = Color(color.toULong()),
        start = Offset(unpackFirst(start), unpackSecond(start)),
        end = Offset(unpackFirst(end), unpackSecond(end)),
        strokeWidth = if (defaults and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        cap = if (defaults and 16 != 0) Stroke.DefaultCap else capOf(cap),
    )
}

/**
 * Shifting right then truncating keeps exactly the high 32 bits, so sign extension does not
 * matter.
 */
private fun unpackFirst(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * Truncating to Int keeps only the low 32 bits, the second float.
 */
private fun unpackSecond(packed: Long): Float = Float.fromBits(packed.toInt())

/**
 * Cap codes 1 round and 2 square; 0 and every other value give butt.
 */
private fun capOf(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}
