package ranges

/** kotlin.ranges.coerceIn for the Java callers. */
object RangeHelpers {
    /**
     * Throws IllegalArgumentException when minimumValue exceeds maximumValue; coerceIn(12, 0, 10)
     * is 10.
     */
    @JvmStatic
    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}

/** kotlin.ranges.coerceIn for the constraint helpers. */
object RangeOps {
    fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
