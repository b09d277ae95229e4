/*
 * Wraps an android.graphics.Path as a PathShape and maps integer codes for boolean operations and
 * fill types onto the platform enums. The bounds getter creates one RectF on first use and reuses
 * it on later reads. combine accepts only AndroidPath operands and writes the result into this
 * wrapper's own path.
 */
package app.graphics

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.Rect

class AndroidPath(val path: Path) : PathShape {
    /**
     * Created on the first bounds read; each later read overwrites it before copying its edges
     * into a new Rect.
     */
    var boundsRect: RectF? = null
    var scratch: FloatArray? = null

    override val bounds: Rect
        get() {
            if (boundsRect == null) {
                boundsRect = RectF()
            }
            val computedBounds = boundsRect!!
            path.computeBounds(computedBounds, true)
            return Rect(
                left = computedBounds.left,
                top = computedBounds.top,
                right = computedBounds.right,
                bottom = computedBounds.bottom
            )
        }

    /**
     * Returns the success flag from Path.op. For example, mode 3 is not listed, so it falls
     * through to XOR.
     */
    override fun combine(
        first: PathShape,
        second: PathShape,
        mode: Int
    ): Boolean {
        // 0 difference, 1 intersect, 4 reverse difference, 2 union, anything else xor
        val op = when (mode) {
            0 -> Path.Op.DIFFERENCE
            1 -> Path.Op.INTERSECT
            4 -> Path.Op.REVERSE_DIFFERENCE
            2 -> Path.Op.UNION
            else -> Path.Op.XOR
        }
        // Throws if either operand is a different PathShape implementation, because Path.op needs
        // two platform paths.
        if (first !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val androidFirstPath = first.path
        if (second !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val androidSecondPath = second.path
        return path.op(androidFirstPath, androidSecondPath, op)
    }

    override fun reset() {
        path.reset()
    }

    override fun setFillType(fillType: Int) {
        // Code 1 selects even-odd, and every other value, including 0, selects winding.
        path.fillType = if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }
}
