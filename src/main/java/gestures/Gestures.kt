package gestures

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp

/**
 * The drag gesture helpers of foundation's DragGestureDetector, as text selection uses them. The
 * merged selection code hands the restricted pointer scope in as an argument.
 */
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
object Gestures {
    /** The mouse slop over the default touch slop (mouseToTouchSlopRatio). */
    val mouseSlopFactor: Float = 0.125.dp / 18.dp

    /** Reports the moves of [pointerId] to [onDrag] until it goes up; false if the drag was cancelled. */
    suspend fun drag(scope: AwaitPointerEventScope, pointerId: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean =
        scope.drag(pointerId, onDrag)

    /** Waits for a long press of [pointerId]; null if the pointer went up or moved past the slop first. */
    suspend fun awaitSlop(scope: AwaitPointerEventScope, pointerId: PointerId): PointerInputChange? =
        scope.awaitLongPressOrCancellation(pointerId)
}
