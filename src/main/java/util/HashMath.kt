package util

/** Hash steps of the generated hashCode methods. */
object HashMath {
    @JvmStatic
    fun addInt(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier

    @JvmStatic
    fun hashInt(value: Int): Int = Integer.hashCode(value)
}
