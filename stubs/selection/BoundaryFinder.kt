// Compile-only stand-in for foundation's BoundaryFunction (private), which the merged
// adjustToBoundaries code in S_2 (k, q) calls; the boundary is a packed TextRange. No app job
// runs that code.
package selection

fun interface BoundaryFinder {
    fun boundaryOf(info: SelectableItem, offset: Int): Long
}
