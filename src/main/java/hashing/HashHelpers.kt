package hashing

/** Hash steps of the generated hashCode methods. */
object HashHelpers {
    /**
     * true adds 1231 and false 1237 before multiplying; hash 0, multiplier 31 and true give 38161.
     */
    @JvmStatic
    fun addBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
