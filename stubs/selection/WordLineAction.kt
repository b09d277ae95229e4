// Compile-only stand-in for foundation's SelectionAdjustmentKt$updateSelectionBoundary$currentRawLine$2
// (private lambda), merged with a kind argument into S_2.o: the line of the offset in the item's
// layout. No app job runs that code.
package selection

class WordLineAction(offset: Int, kind: Int, info: SelectableItem) : () -> Int {
    override fun invoke(): Int = throw UnsupportedOperationException("compile-only stand-in")
}
