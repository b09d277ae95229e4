package drawing

import androidx.compose.ui.graphics.drawscope.Fill

/** A draw style (fill or stroke). */
typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

/** The fill draw style. */
typealias FillStyle = Fill

/** The Fill object itself. */
val Fill.instance: Fill
    get() = this
