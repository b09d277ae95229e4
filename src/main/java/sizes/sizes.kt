package sizes

/** IntSize packing. */
object SizePacking {
    /** IntSize(width, height) as its packed Long: width in the high 32 bits, height in the low. */
    fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
