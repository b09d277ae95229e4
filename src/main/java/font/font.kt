package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The font family resolver of the merged MinLinesConstrainer code. */
typealias FontResolver = FontFamily.Resolver

/** FontWeight.Bold and FontWeight.Normal, for the calendar day numbers. */
object Weights {
    val bold: FontWeight get() = FontWeight.Bold

    val normal: FontWeight get() = FontWeight.Normal
}
