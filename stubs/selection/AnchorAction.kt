// Compile-only stand-in for foundation's SelectionAdjustmentKt$updateSelectionBoundary$anchorSnappedToWordBoundary$2
// (private lambda), which S_2.o makes lazily: the anchor snapped to the word boundary. No app job runs
// that code.
package selection

class AnchorAction(
    info: SelectableItem,
    currentRawOffset: Int,
    otherRawOffset: Int,
    layout: SelectionLayoutInfo,
    currentRawLine: Lazy<Int>,
) : () -> SelectionAnchor {
    override fun invoke(): SelectionAnchor = throw UnsupportedOperationException("compile-only stand-in")
}
