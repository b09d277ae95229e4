package textlayout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import kotlin.math.max
import kotlin.math.min

typealias SpanSpec = SpanStyle

/**
 * The packed text range inside [rect] at [granularity] (0 Character, 1 Word). The merged code types
 * [inclusion] as a value it also holds selection adjustments in: here it is a [TextInclusionStrategy].
 */
fun MultiParagraph.rangeInRect(rect: Rect, granularity: Int, inclusion: Any): Long {
    // Granularity 1 gives Word; every other value, not just 0, gives Character.
    val range = getRangeForRect(
        rect,
        if (granularity == 1) TextGranularity.Word else TextGranularity.Character,
        inclusion as TextInclusionStrategy,
    )
    // Example: start 3 and end 7 pack to 0x0000000300000007. The mask stops a negative end from
    // filling the high word.
    return (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
}

/**
 * Keeps only the span part; paragraph attributes are dropped.
 */
val TextStyle.span: SpanStyle get() = toSpanStyle()

/** TextStyle(span, paragraph, platform), whose constructor is internal, built from the public parts. */
fun StyleSpec(span: SpanStyle, paragraph: ParagraphStyle, platform: PlatformTextStyle?): TextStyle =
    TextStyle.Default.merge(span).merge(paragraph).copy(platformStyle = platform)

/** TextAlign as its raw value (Left 1 .. End 6, unset Int.MIN_VALUE). */
val ParagraphStyle.align: Int
    get() = if (textAlign == TextAlign.Unspecified) Int.MIN_VALUE else TextAlign.values().indexOf(textAlign) + 1

/** TextDirection as its raw value (Ltr 1 .. ContentOrRtl 5, unset Int.MIN_VALUE). */
val ParagraphStyle.direction: Int
    get() = textDirections.indexOf(textDirection).let { if (it < 0) Int.MIN_VALUE else it + 1 }

/** ParagraphStyle from the raw align and direction values the merged resolveDefaults computes. */
fun ParagraphSpec(
    align: Int,
    direction: Int,
    lineHeight: TextUnit,
    indent: TextIndent,
    platformParagraph: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak,
    hyphens: Hyphens,
    motion: TextMotion,
): ParagraphStyle = ParagraphStyle(
    textAlign = TextAlign.values().getOrElse(align - 1) { TextAlign.Unspecified },
    textDirection = textDirections.getOrElse(direction - 1) { TextDirection.Unspecified },
    lineHeight = lineHeight,
    textIndent = indent,
    platformStyle = platformParagraph,
    lineHeightStyle = lineHeightStyle,
    lineBreak = lineBreak,
    hyphens = hyphens,
    textMotion = motion,
)

/** The text directions in raw value order. */
private val textDirections = listOf(
    TextDirection.Ltr, TextDirection.Rtl, TextDirection.Content, TextDirection.ContentOrLtr, TextDirection.ContentOrRtl,
)

/** TextRange's members, on packed ranges (start in the high word, end in the low word). */
object TextRanges {
    /** TextRange.Zero. */
    val zero: Long get() = 0L

    // Start may exceed end in a reversed range; neither getter reorders them.
    fun start(range: Long): Int = range.toStart()

    fun end(range: Long): Int = range.toEnd()

    // Length ignores direction: 7 to 3 and 3 to 7 both give 4.
    fun length(range: Long): Int = max(range.toStart(), range.toEnd()) - min(range.toStart(), range.toEnd())

    // Equal ends mean a caret, in either direction.
    fun isCollapsed(range: Long): Boolean = range.toStart() == range.toEnd()

    // An arithmetic shift, so start keeps its sign.
    private fun Long.toStart(): Int = (this shr 32).toInt()

    // The low word is read as a signed Int, so 0xFFFFFFFF gives -1.
    private fun Long.toEnd(): Int = (this and 0xFFFFFFFFL).toInt()
}
