package c0

import androidx.compose.ui.geometry.Size

/** Size parts. */
object f_2 {
    /** The width. */
    fun d(size: Size): Float = size.width

    /** The height. */
    fun b(size: Size): Float = size.height
}
