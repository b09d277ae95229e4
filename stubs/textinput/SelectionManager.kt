// Compile-only stand-in for foundation's TextFieldSelectionManager (Kotlin-internal), as the merged
// mouse selection observer's onStart (Y_2.o) reads it: hasFocus() = enabled, dragStartPosition =
// dragBeginPosition, previousOffset = previousRawDragOffset, setSelecting(true) =
// enterSelectionMode(true). No app job runs that code.
package textinput

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import textfield.FieldState

class SelectionManager private constructor() {
    val state: FieldState? get() = throw UnsupportedOperationException("compile-only stand-in")

    val focus: FocusRequester? get() = throw UnsupportedOperationException("compile-only stand-in")

    var dragStartPosition: Offset
        get() = throw UnsupportedOperationException("compile-only stand-in")
        set(value) = throw UnsupportedOperationException("compile-only stand-in")

    var previousOffset: Int
        get() = throw UnsupportedOperationException("compile-only stand-in")
        set(value) = throw UnsupportedOperationException("compile-only stand-in")

    fun hasFocus(): Boolean = throw UnsupportedOperationException("compile-only stand-in")

    fun value(): TextFieldValue = throw UnsupportedOperationException("compile-only stand-in")

    fun setSelecting(selecting: Boolean): Unit = throw UnsupportedOperationException("compile-only stand-in")
}
