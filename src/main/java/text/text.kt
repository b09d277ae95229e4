package text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/** The word around [offset], packed with start in the high word and end in the low word. */
fun TextLayoutResult.wordBoundary(offset: Int): Long =
    getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

/** TextRange's companion, read and not used. */
object TextRanges {
    /**
     * Returns the companion object itself, so reading it builds no range.
     */
    val rangeMarker: TextRange.Companion get() = TextRange
}
