package stdlib

/** kotlin.collections list functions for the Java callers. */
object ListHelpers {
    /** [List.lastIndex]. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    /** [kotlin.collections.listOf] over [elements]. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
}
