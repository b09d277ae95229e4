package style

import androidx.compose.ui.text.style.TextAlign

/** TextAlign; Align(3) is TextAlign.Center. */
typealias Align = TextAlign
