package util

/** Hash steps of the generated hashCode methods. */
object HashMath {
    @JvmStatic
    fun addInt(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier

    @JvmStatic
    fun hashInt(value: Int): Int = Integer.hashCode(value)
}

/** Int comparisons of the key-input code. */
object NumberUtils {
    @JvmStatic
    fun intsEqual(first: Int, second: Int): Boolean = first == second
}
