// Compile-only stand-ins for ui-text's Kotlin-internal SpanStyle foreground: the getter
// (getTextForegroundStyle) and the constructor taking it, as the merged resolveDefaults (Y_2.U)
// calls them. No app job runs that code.
package textlayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import styling.ForegroundStyle

/**
 * Throws here, unlike ui-text's internal getter, which returns the span's foreground style.
 */
val SpanStyle.foreground: ForegroundStyle get() = throw UnsupportedOperationException("compile-only stand-in")

/**
 * Ignores every argument and throws, unlike ui-text's internal SpanStyle constructor, which builds
 * a style from them.
 */
@Suppress("UNUSED_PARAMETER")
fun SpanSpec(
    foreground: ForegroundStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    fontStyle: FontStyle,
    fontSynthesis: FontSynthesis,
    fontFamily: FontFamily,
    fontFeatures: String,
    letterSpacing: TextUnit,
    baselineShift: BaselineShift,
    geometricTransform: TextGeometricTransform,
    locales: LocaleList?,
    background: Color,
    decoration: TextDecoration,
    shadow: Shadow,
    platformSpan: PlatformSpanStyle?,
    drawStyle: DrawStyle,
): SpanStyle = throw UnsupportedOperationException("compile-only stand-in")
