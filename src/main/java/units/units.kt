package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Pixels of a TextUnit packed in a Long. */
fun Density.toPx(size: Long): Float = UnitValues.textUnit(size).toPx()

/** Pixels [px] in sp. */
fun Density.toSp(px: Float): TextUnit = px.toSp()

/**
 * Parts of a TextUnit packed in a Long: the unit type in bits 32 to 39, the value as float bits in
 * the low 32 bits (TextUnit's own packing).
 */
object UnitValues {
    // Example: the sp type sits in bits 32 to 39, so type gives 0x100000000.
    fun type(size: Long): Long = size and 0xff00000000L

    // Reads only the low 32 bits: 16f is stored as 0x41800000.
    fun value(size: Long): Float = Float.fromBits(size.toInt())

    fun value(size: TextUnit): Float = size.value

    /** The TextUnit that [size] packs. */
    internal fun textUnit(size: Long): TextUnit = when (type(size)) {
        // Any type other than sp or em, 0 included, gives Unspecified.
        0x100000000L -> value(size).sp
        0x200000000L -> value(size).em
        else -> TextUnit.Unspecified
    }
}
