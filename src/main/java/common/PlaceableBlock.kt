package common

import androidx.compose.ui.layout.Placeable

/** Placement block of a single-child layout: places [placeable] at the origin, mirrored in RTL. */
class PlaceableBlock(private val placeable: Placeable, kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // kind is unused. placeRelative mirrors x in RTL, so 0, 0 stays the start corner.
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
