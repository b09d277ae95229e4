package e3

/** [Unit], as the compiled lambdas return it. */
object o_2 {
    @JvmField
    val a: Unit = Unit
}

/** [Pair.first]. */
val Pair<*, *>.e: Any? get() = first

/** [Pair.second]. */
val Pair<*, *>.f: Any? get() = second
