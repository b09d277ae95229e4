// Compile-only stand-in for foundation's MinLinesConstrainer (Kotlin-internal), which the merged
// MinLinesConstrainer.from (S_2.L) reuses or builds: direction, resolved style, density, font
// resolver, and the companion's last-built instance. No app job runs that code.
package cache

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class MinLinesConstrainer(
    val direction: LayoutDirection,
    val style: TextStyle,
    val densityValues: Density,
    val fontResolver: FontFamily.Resolver,
) {
    companion object {
        var last: MinLinesConstrainer? = null
    }
}
