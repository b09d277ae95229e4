package geom

import androidx.compose.ui.geometry.Offset

/**
 * Offsets packed in a Long (x float bits in the high 32 bits, y in the low, as Offset packs them).
 */
object Offsets {
    /**
     * Shifting then truncating keeps the high half whatever its sign.
     */
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    fun y(offset: Long): Float = Float.fromBits(offset.toInt())

    /** [first] minus [second], packed. */
    fun minus(first: Long, second: Long): Long = pack(x(first) - x(second), y(first) - y(second))

    /** Distance of the offset from the origin. */
    fun distance(offset: Long): Float = Math.sqrt((x(offset) * x(offset) + y(offset) * y(offset)).toDouble()).toFloat()

    fun x(offset: Offset): Float = offset.x

    fun y(offset: Offset): Float = offset.y

    /** [first] minus [second]. */
    fun minus(first: Offset, second: Offset): Offset = first - second

    /** Distance of the offset from the origin. */
    fun distance(offset: Offset): Float = offset.getDistance()

    /**
     * The mask stops a negative y's sign extension from overwriting the x bits. Example: pack(1f,
     * -1f) is 0x3F800000BF800000.
     */
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/** Corner radii packed in a Long (x float bits in the high 32 bits, y in the low). */
object Radii {
    fun x(radius: Long): Float = Float.fromBits((radius shr 32).toInt())

    fun y(radius: Long): Float = Float.fromBits(radius.toInt())
}
