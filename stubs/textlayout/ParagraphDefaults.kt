// Compile-only stand-in for ui-text's ParagraphStyleKt private defaults (DefaultLineHeight) and the
// TextAlign companion read beside it, as the merged resolveDefaults (Y_2.U) reads them. No app job
// runs that code.
package textlayout

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object ParagraphDefaults {
    val lineHeight: TextUnit get() = throw UnsupportedOperationException("compile-only stand-in")

    val alignToken: TextAlign.Companion get() = throw UnsupportedOperationException("compile-only stand-in")
}
