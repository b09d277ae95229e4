package style

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its raw value (Left 1 .. End 6), whose constructor is internal. */
fun Align(value: Int): TextAlign = TextAlign.values()[value - 1]
