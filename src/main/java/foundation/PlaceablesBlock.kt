package foundation

import androidx.compose.ui.layout.Placeable

/** Placement of box children: kinds 1 and 2 place every placeable at the box's origin. */
class PlaceablesBlock(
    @JvmField val kind: Int,
    @JvmField val placeables: List<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * kind is never read: every placeable goes to (0, 0), relative to the layout direction.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (placeable in placeables) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}
