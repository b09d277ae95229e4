package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** Arrangement constants that the compiled screens read. */
object Arrangements {
    val start: Arrangement.Horizontal
        get() = Arrangement.Start

    val spaceBetween: Arrangement.HorizontalOrVertical
        get() = Arrangement.SpaceBetween

    val center: Arrangement.HorizontalOrVertical
        get() = Arrangement.Center
}

/** localToRoot of a packed offset (x in the high 32 bits, y in the low, as float bits). */
fun LayoutCoordinates.toRootOffset(offset: Long): Offset =
    localToRoot(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
