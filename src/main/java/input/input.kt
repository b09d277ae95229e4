package input

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp

/** The next pointer event of [pass]. */
suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): androidx.compose.ui.input.pointer.PointerEvent =
    awaitPointerEvent(pass)

/** Pointer change checks. */
object PointerChecks {
    /** True if [type] is the pointer type of raw value [raw] (1 touch, 2 mouse, 3 stylus, 4 eraser). */
    fun typeEquals(type: PointerType, raw: Int): Boolean = type == when (raw) {
        // Raw values 1 to 4 name the known types; 0 and every other value compare against
        // PointerType.Unknown. So typeEquals(PointerType.Mouse, 2) is true, and
        // typeEquals(PointerType.Unknown, 9) is true as well.
        1 -> PointerType.Touch
        2 -> PointerType.Mouse
        3 -> PointerType.Stylus
        4 -> PointerType.Eraser
        else -> PointerType.Unknown
    }

    /** changedToDownIgnoreConsumed: the pointer went down in this change (the awaitDown loop's test). */
    fun isReleased(change: PointerInputChange): Boolean = change.changedToDownIgnoreConsumed()

    /** changedToUp: the pointer went up unconsumed (the test before consuming after a drag). */
    fun positionChanged(change: PointerInputChange): Boolean = change.changedToUp()
}

/** The pointer input node the scope reads its current event from: the scope itself. */
val AwaitPointerEventScope.node: AwaitPointerEventScope
    get() = this
