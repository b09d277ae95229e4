// Compile-only stand-in for foundation's Selection (Kotlin-internal), as the merged adjustToBoundaries
// (S_2.k) builds it. No app job runs that code.
package selection

/**
 * Keeps none of its arguments, unlike foundation's data class Selection.
 */
class SelectionRange(start: SelectionAnchor, end: SelectionAnchor, handlesCrossed: Boolean)
