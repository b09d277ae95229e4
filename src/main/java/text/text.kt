package text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.ResolvedTextDirection

/** Text layout types under the names of the merged selection code. */
typealias TextLayout = TextLayoutResult

typealias TextStyleSpec = TextStyle

fun TextLayout.lineForOffset(offset: Int): Int = getLineForOffset(offset)

/** The word around [offset], packed with start in the high word and end in the low word. */
fun TextLayout.wordBoundary(offset: Int): Long =
    getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

fun TextLayout.directionAt(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** TextRange's companion, read and not used. */
object TextRanges {
    val rangeMarker: TextRange.Companion get() = TextRange
}
