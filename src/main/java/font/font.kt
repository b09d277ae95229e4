package font

import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Bold and FontWeight.Normal, for the calendar day numbers. */
object Weights {
    /**
     * Getters, so each read returns the library's FontWeight constant.
     */
    val bold: FontWeight get() = FontWeight.Bold

    val normal: FontWeight get() = FontWeight.Normal
}
