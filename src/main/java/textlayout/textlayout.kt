package textlayout

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import kotlin.math.max
import kotlin.math.min

/** Text layout types under the names of the merged text helpers. */
typealias LayoutAccess = TextLayoutResult

typealias MultiParagraphLayout = MultiParagraph

typealias ParagraphSpec = ParagraphStyle

typealias SpanSpec = SpanStyle

typealias StyleSpec = TextStyle

/** TextInclusionStrategy.AnyOverlap. */
object InclusionRules {
    val anyOverlap: TextInclusionStrategy get() = TextInclusionStrategy.AnyOverlap
}

/** TextRange's members, on packed ranges (start in the high word, end in the low word). */
object TextRanges {
    /** TextRange.Zero. */
    val zero: Long get() = 0L

    fun start(range: Long): Int = range.toStart()

    fun end(range: Long): Int = range.toEnd()

    fun length(range: Long): Int = max(range.toStart(), range.toEnd()) - min(range.toStart(), range.toEnd())

    fun isCollapsed(range: Long): Boolean = range.toStart() == range.toEnd()

    private fun Long.toStart(): Int = (this shr 32).toInt()

    private fun Long.toEnd(): Int = (this and 0xFFFFFFFFL).toInt()
}
