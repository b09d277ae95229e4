@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection

/** Focus moves between Compose and views (compose-ui's internal FocusInteropUtils). */
object FocusDirectionUtils {
    /** The View.FOCUS_* direction of a direction number, or null where views have none. */
    fun toAndroidFocusSearchDirection(direction: Int): Int? =
        androidx.compose.ui.focus.FocusDirection(direction).toAndroidFocusDirection()

    /** Requests focus on [view] in the View.FOCUS_* [direction], from [rect] if given. */
    fun requestFocus(view: View, direction: Int, rect: Rect?): Boolean = view.requestInteropFocus(direction, rect)
}
