package f3

/** kotlin.collections list functions. */
object m_2 {
    /** [List.first]. */
    fun <T> q0(list: List<T>): T = list.first()

    /** [List.firstOrNull]. */
    fun <T> r0(list: List<T>): T? = list.firstOrNull()

    /** [List.last]. */
    fun <T> x0(list: List<T>): T = list.last()
}

/** kotlin.collections.addAll, elements first. */
object s_2 {
    /** Adds every one of [elements] to [destination]. */
    fun <T> m0(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean = destination.addAll(elements)
}

/** kotlin.collections.toMap. */
object A_2 {
    /** A read-only copy of [map]. */
    fun <K, V> V(map: Map<out K, V>): Map<K, V> = map.toMap()
}

/** kotlin.collections.emptyMap. */
object w_2 {
    val e: Map<Any, Any> = emptyMap()
}
