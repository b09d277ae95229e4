// Compile-only stand-in for Compose's androidx.compose.ui.graphics.Path interface (its op and fillType take value
// classes, whose JVM names are mangled), in the shape the merged AndroidPath implements.
package app.graphics

import androidx.compose.ui.geometry.Rect

interface PathShape {
    /** The path's bounds. */
    val bounds: Rect

    /** Writes [first] combined with [second] by [mode] into this path; false when that fails. */
    fun combine(first: PathShape, second: PathShape, mode: Int): Boolean

    fun reset()

    fun setFillType(fillType: Int)
}
