package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp

/** Scaffold content padding. */
typealias L_2 = PaddingValues

/** Receiver of row content lambdas (button and bar content). */
typealias T_2 = RowScope

/** Arrangement.spacedBy([space] dp). */
fun j_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
