package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A solid colour fill for icon paths built from Java, which cannot call SolidColor's constructor
 * (it takes the Color value class).
 */
class SolidColorFill(color: Long) {
    /** SolidColor of the packed [color]. */
    val brush: Brush = SolidColor(Color(color.toULong()))
}
