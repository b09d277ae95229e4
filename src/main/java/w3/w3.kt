package w3

/** [IntRange.first]. */
val IntRange.e: Int get() = first

/** [IntRange.last]. */
val IntRange.f: Int get() = last
