// Compile-only stand-in for foundation's SelectableInfo (Kotlin-internal), as the merged selection
// boundary code in S_2 (o, q, s) reads it. No app job runs that code.
package selection

import androidx.compose.ui.text.TextLayoutResult

class SelectableItem private constructor() {
    val rawStartOffset: Int get() = throw UnsupportedOperationException("compile-only stand-in")

    val rawEndOffset: Int get() = throw UnsupportedOperationException("compile-only stand-in")

    val rawPreviousHandleOffset: Int get() = throw UnsupportedOperationException("compile-only stand-in")

    val textLayout: TextLayoutResult get() = throw UnsupportedOperationException("compile-only stand-in")

    fun anchorFor(offset: Int): SelectionAnchor = throw UnsupportedOperationException("compile-only stand-in")
}
