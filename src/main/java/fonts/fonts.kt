package fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Font values under the names of the merged resolveDefaults code. */
typealias FontStyleValue = FontStyle

typealias Synthesis = FontSynthesis

typealias Weight = FontWeight

/** FontWeight.Normal. */
val FontWeight.Companion.normal: FontWeight get() = Normal

/** FontFamily.Default. */
object Family {
    val defaultFamily: FontFamily get() = FontFamily.Default
}
