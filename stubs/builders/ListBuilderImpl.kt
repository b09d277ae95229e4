// Compile-only stand-in for the Kotlin standard library's ListBuilder (kotlin.collections.builders, Kotlin-internal),
// which the merged buildList end in SharedHelpers.s closes.
package builders

class ListBuilderImpl {
    var isReadOnly: Boolean = false
    val length: Int = 0

    /**
     * Throws even when mutable; the library throws only when read-only.
     */
    fun checkIsMutable(): Unit = throw UnsupportedOperationException()

    companion object {
        /** The shared empty builder. */
        val emptyInstance: ListBuilderImpl get() = throw UnsupportedOperationException()
    }
}
