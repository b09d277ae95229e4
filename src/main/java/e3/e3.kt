package e3

/** [Unit], as the compiled lambdas return it. */
object o_2 {
    @JvmField
    val a: Unit = Unit
}

/** [Pair], read through its two components. */
typealias g_2 = Pair<*, *>

/** [Pair.first]. */
val g_2.e: Any? get() = first

/** [Pair.second]. */
val g_2.f: Any? get() = second
