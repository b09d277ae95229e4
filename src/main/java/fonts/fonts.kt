package fonts

import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** FontSynthesis as its raw value (None 0, All 1, FontWeight 2, Style 3); the value itself is internal. */
val FontSynthesis.value: Int get() = fontSynthesisValues.indexOf(this)

/** FontSynthesis from its raw value. */
fun Synthesis(value: Int): FontSynthesis = fontSynthesisValues[value]

/** The font syntheses in raw value order. */
private val fontSynthesisValues =
    listOf(FontSynthesis.None, FontSynthesis.All, FontSynthesis.Weight, FontSynthesis.Style)
