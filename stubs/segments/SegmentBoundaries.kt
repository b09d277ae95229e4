// Stand-in for androidx.compose.ui.text.android.selection.SegmentFinder, in the shape the merged
// GraphemeClusterSegmentFinder (SharedHelpers Y_2) implements. Compile-only.
package segments

interface SegmentBoundaries {
    /** nextEndBoundary. */
    fun e(offset: Int): Int

    /** previousStartBoundary. */
    fun g(offset: Int): Int

    /** previousEndBoundary. */
    fun h(offset: Int): Int

    /** nextStartBoundary. */
    fun i(offset: Int): Int
}
