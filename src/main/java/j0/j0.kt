package j0

/** Vector defaults, for Java. */
object A_2 {
    /** DefaultFillType (PathFillType.NonZero) as its raw int. */
    @JvmField
    val a: Int = 0
}
