package graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb

/** Shadow.None. */
val Shadow.Companion.none: Shadow
    get() = None

/** Colour constants. */
object Colors {
    /**
     * A getter, so every read gives Color.Black itself.
     */
    val black: Color
        get() = Color.Black
}

/** Colour changes, giving packed colours. */
object ColorOps {
    /** [color] with alpha [alpha], packed. */
    fun withAlpha(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()
}

/** Colour conversions of packed colours. */
object ColorConversions {
    /** The ARGB int of the packed colour [color]. */
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

/** Shapes that the compiled code reads. */
object Shapes {
    /**
     * The getter returns the shared RectangleShape instance.
     */
    val rectangle: Shape
        get() = RectangleShape
}

/** Graphics conversions. */
object GraphicsUtils {
    /**
     * The float edges become the int edges of an android.graphics.Rect.
     */
    fun toAndroidRect(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
