// Compile-only stand-in for foundation's SelectionLayout (Kotlin-internal), as the merged
// selection code in S_2 (k, o) reads it: crossStatus() is CrossStatus as ordinal + 1 (1 = crossed).
// No app job runs that code.
package selection

interface SelectionLayoutInfo {
    val isStartHandle: Boolean

    val info: Any

    fun crossStatus(): Int
}
