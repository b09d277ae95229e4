package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** Rounded shapes that the compiled screens read. */
object RoundedShapes {
    /**
     * CircleShape is a RoundedCornerShape with 50 percent corners.
     */
    val circle: RoundedCornerShape
        get() = CircleShape
}
