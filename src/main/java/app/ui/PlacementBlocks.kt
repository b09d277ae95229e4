package app.ui

import androidx.compose.ui.layout.Placeable

/** Placement block of a layout that has nothing to place: the empty box and the popup's 0 x 0 layout. */
class PlacementBlocks : (Placeable.PlacementScope) -> Unit {
    /**
     * Places nothing. Both shared instances behave the same.
     */
    override fun invoke(scope: Placeable.PlacementScope) {}

    companion object {
        @JvmField
        val emptyBox = PlacementBlocks()

        @JvmField
        val emptyLayout = PlacementBlocks()
    }
}
