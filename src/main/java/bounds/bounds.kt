package bounds

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

/** Corner radius parts. */
object CornerRadii {
    fun x(radius: CornerRadius): Float = radius.x

    fun y(radius: CornerRadius): Float = radius.y
}

/** The top left corner radius. */
val RoundRect.topLeft: CornerRadius
    get() = topLeftCornerRadius

/** The top right corner radius. */
val RoundRect.topRight: CornerRadius
    get() = topRightCornerRadius

/** The bottom right corner radius. */
val RoundRect.bottomRight: CornerRadius
    get() = bottomRightCornerRadius

/** The bottom left corner radius. */
val RoundRect.bottomLeft: CornerRadius
    get() = bottomLeftCornerRadius
