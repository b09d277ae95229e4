// Compile-only stand-in for ui-text's SpanStyleKt private defaults (DefaultFontSize,
// DefaultLetterSpacing, DefaultBackgroundColor, DefaultColor as a foreground), as the merged
// resolveDefaults (Y_2.U) reads them. No app job runs that code.
package textlayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import styling.ForegroundStyle

object StyleDefaults {
    val fontSize: TextUnit get() = throw UnsupportedOperationException("compile-only stand-in")

    val letterSpacing: TextUnit get() = throw UnsupportedOperationException("compile-only stand-in")

    val background: Color get() = throw UnsupportedOperationException("compile-only stand-in")

    val foreground: ForegroundStyle get() = throw UnsupportedOperationException("compile-only stand-in")
}
