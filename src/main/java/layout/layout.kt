package layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** localToRoot of a packed offset (x in the high 32 bits, y in the low, as float bits). */
fun LayoutCoordinates.toRootOffset(offset: Long): Offset =
    localToRoot(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
