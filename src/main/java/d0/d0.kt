package d0

import androidx.compose.ui.graphics.Color

/** Colour constants as packed Longs, for Java. */
object u_2 {
    /** Color.Black, packed. */
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
