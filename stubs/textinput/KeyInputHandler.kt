// Compile-only stand-in for foundation's TextFieldKeyInput (Kotlin-internal), whose process() is
// inlined into BoundMethodReference.handleKeyEvent: deadKeyState = keyCombiner (pendingAccent =
// deadKeyCode), inputState = preparedSelectionState, isComposing = editable, send = apply,
// keyMapper = keyMapping (a KeyCommand as ordinal + 1, 0 for none), textFieldState = state,
// changeTracker = undoManager (changed = true is forceNextSnapshot()). No app job runs that code.
package textinput

import android.view.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textfield.FieldState

class KeyInputHandler private constructor() {
    val deadKeyState: DeadKeys get() = throw UnsupportedOperationException("compile-only stand-in")

    val inputState: InputState get() = throw UnsupportedOperationException("compile-only stand-in")

    val isComposing: Boolean get() = throw UnsupportedOperationException("compile-only stand-in")

    val keyMapper: KeyMapper get() = throw UnsupportedOperationException("compile-only stand-in")

    val textFieldState: FieldState get() = throw UnsupportedOperationException("compile-only stand-in")

    val value: TextFieldValue get() = throw UnsupportedOperationException("compile-only stand-in")

    val offsetMapping: OffsetMapping get() = throw UnsupportedOperationException("compile-only stand-in")

    val onValueChange: (TextFieldValue) -> Unit get() = throw UnsupportedOperationException("compile-only stand-in")

    val changeTracker: ChangeTracker? get() = throw UnsupportedOperationException("compile-only stand-in")

    fun send(commands: List<EditCommand>): Unit = throw UnsupportedOperationException("compile-only stand-in")

    /** Stands for DeadKeyCombiner. */
    class DeadKeys private constructor() {
        var pendingAccent: Int?
            get() = throw UnsupportedOperationException("compile-only stand-in")
            set(value) = throw UnsupportedOperationException("compile-only stand-in")
    }

    /** Stands for TextPreparedSelectionState. */
    class InputState private constructor() {
        var pendingText: String?
            get() = throw UnsupportedOperationException("compile-only stand-in")
            set(value) = throw UnsupportedOperationException("compile-only stand-in")
    }

    /** Stands for KeyMapping. */
    class KeyMapper private constructor() {
        fun map(event: KeyEvent): Int = throw UnsupportedOperationException("compile-only stand-in")
    }

    /** Stands for UndoManager. */
    class ChangeTracker private constructor() {
        var changed: Boolean
            get() = throw UnsupportedOperationException("compile-only stand-in")
            set(value) = throw UnsupportedOperationException("compile-only stand-in")
    }
}
