package util

import androidx.compose.runtime.Composer

/** Hash steps of the generated hashCode methods. */
object HashMath {
    /**
     * Adds before multiplying: hash 1, value 5 and multiplier 31 give (1 + 5) * 31 = 186.
     */
    @JvmStatic
    fun addInt(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier

    /**
     * An Int hashes to itself.
     */
    @JvmStatic
    fun hashInt(value: Int): Int = Integer.hashCode(value)
}

/** Int comparisons of the key-input code. */
object NumberUtils {
    @JvmStatic
    fun intsEqual(first: Int, second: Int): Boolean = first == second
}

/** Shrinker outlines of the compiled composables and error messages. */
object Helpers {
    /** Stores the layout node's key hash in the composer and sets it on the node through [block]. */
    fun <T> applyKeyHash(hash: Int, composer: Composer, keyHash: Int, block: T.(Int) -> Unit) {
        // Keep this order: store the hash, then queue the node setter.
        composer.updateRememberedValue(hash)
        composer.apply(keyHash, block)
    }

    /** [prefix], [value] and [suffix] as one string. */
    fun concat(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
}
