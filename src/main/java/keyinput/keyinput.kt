package keyinput

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Key event functions of the text field's key input. */
object CoroutineUtils {
    /** The event's [KeyEventType] as its value: 2 for KeyDown, 1 for KeyUp, 0 otherwise. */
    fun modifierFlags(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        // Any type other than KeyDown or KeyUp, Unknown included, gives 0.
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
