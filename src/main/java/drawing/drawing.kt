package drawing

import androidx.compose.ui.graphics.drawscope.Fill

/** The Fill object itself. */
val Fill.instance: Fill
    get() = this
