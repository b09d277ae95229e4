// Compile-only stand-in for foundation's Selection.AnchorInfo (Kotlin-internal), one end of a
// selection as the merged selection code in S_2 (k, o, q, s) builds and reads it. No app job runs
// that code.
package selection

import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Keeps no direction and compares by identity, unlike foundation's data class AnchorInfo.
 */
class SelectionAnchor(direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)
