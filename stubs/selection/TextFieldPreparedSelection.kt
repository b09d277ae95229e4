// Compile-only stand-in for foundation's TextFieldPreparedSelection (Kotlin-internal), which the key
// input inlined into BoundMethodReference.handleKeyEvent builds and hands to the key command.
// No app job runs that code.
package selection

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textfield.LayoutResultHolder
import textinput.KeyInputHandler

class TextFieldPreparedSelection(
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    layout: LayoutResultHolder?,
    state: KeyInputHandler.InputState,
) {
    val selection: TextRange get() = throw UnsupportedOperationException("compile-only stand-in")

    val text: String get() = throw UnsupportedOperationException("compile-only stand-in")
}
