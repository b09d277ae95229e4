package text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

fun TextLayoutResult.lineForOffset(offset: Int): Int = getLineForOffset(offset)

/** The word around [offset], packed with start in the high word and end in the low word. */
fun TextLayoutResult.wordBoundary(offset: Int): Long =
    getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

fun TextLayoutResult.directionAt(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** TextRange's companion, read and not used. */
object TextRanges {
    val rangeMarker: TextRange.Companion get() = TextRange
}
