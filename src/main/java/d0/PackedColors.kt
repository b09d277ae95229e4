package d0

import androidx.compose.ui.graphics.Color

/** Colour constants as packed Longs, for Java. */
object PackedColors {
    /** Color.Black, packed. */
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
