package b0

import androidx.compose.ui.focus.FocusDirection

/** Compose's [FocusDirection], as the merged focus request reference passes it. */
typealias b_2 = FocusDirection
