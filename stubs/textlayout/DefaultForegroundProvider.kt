// Compile-only stand-in for ui-text's SpanStyleKt$resolveSpanStyleDefaults$1 (private lambda), which
// supplies the default foreground in the merged resolveDefaults (Y_2.U). No app job runs that code.
package textlayout

import styling.ForegroundStyle

object DefaultForegroundProvider {
    val instance: () -> ForegroundStyle get() = throw UnsupportedOperationException("compile-only stand-in")
}
