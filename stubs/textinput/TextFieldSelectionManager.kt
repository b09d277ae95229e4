// Compile-only stand-in for foundation's TextFieldSelectionManager (Kotlin-internal), as the merged
// mouse selection observer's onStart (Y_2.o) reads it and the merged setSelectionMode in MultiHelper
// drives it: hasFocus() = enabled, dragStartPosition = dragBeginPosition, previousOffset =
// previousRawDragOffset, setSelecting(true) = enterSelectionMode(true). No app job runs that code.
package textinput

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import textfield.FieldState

class TextFieldSelectionManager private constructor() {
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

    /** access$setHandleState. */
    fun n(handleState: Any?): Unit = throw UnsupportedOperationException("compile-only stand-in")

    companion object {
        /** access$updateSelection: updates the selection and gives the new range packed in a long. */
        @JvmStatic
        fun a(
            manager: TextFieldSelectionManager,
            value: Any?,
            position: Long,
            isStartHandle: Boolean,
            isStartOfSelection: Boolean,
            adjustment: Any?,
            isTouchBasedSelection: Boolean,
        ): Long = throw UnsupportedOperationException("compile-only stand-in")
    }
}
