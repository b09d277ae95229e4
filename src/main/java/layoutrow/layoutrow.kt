package layoutrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import layout.RowWeights

/** Arrangement.spacedBy([space] dp), as [layout.SpacedArrangement]. */
fun SpacedArrangement(space: Float): Arrangement.HorizontalOrVertical = layout.SpacedArrangement(space)

/** The row scope and weight of [layout.RowWeights], under the names this code uses. */
object RowScopes {
    val instance: RowScope
        get() = RowWeights.INSTANCE

    fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = RowWeights.weight(scope, modifier, weight)
}

/**
 * The system-bars padding of the reports column, between fillMaxSize and verticalScroll, so the
 * scrolled content clears the bars of the edge-to-edge window. The compiled code builds it as an
 * R8-merged lambda ([arity] 3, [id] 1) of a composed insets-padding factory.
 */
@Suppress("UNUSED_PARAMETER")
fun InsetsElement(arity: Int, id: Int): Modifier = Modifier.systemBarsPadding()
