package text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle

/** Text layout types under the names of the merged selection code. */
typealias TextLayout = TextLayoutResult

typealias TextStyleSpec = TextStyle

/** TextRange's companion, read and not used. */
object TextRanges {
    val rangeMarker: TextRange.Companion get() = TextRange
}
