package w3

/** [IntRange]. */
typealias d_2 = IntRange

/** [IntRange.first]. */
val d_2.e: Int get() = first

/** [IntRange.last]. */
val d_2.f: Int get() = last
