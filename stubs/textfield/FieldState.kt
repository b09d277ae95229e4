// Compile-only stand-in for foundation's LegacyTextFieldState (Kotlin-internal), as the merged
// handwriting-gesture range helpers (Y_2.H, Y_2.m), the mouse selection (Y_2.o) and the key input
// (BoundMethodReference) read it. No app job runs that code.
package textfield

import androidx.compose.ui.layout.LayoutCoordinates

class FieldState private constructor() {
    fun layoutResult(): LayoutResultHolder? = throw UnsupportedOperationException("compile-only stand-in")

    fun layoutCoordinates(): LayoutCoordinates? = throw UnsupportedOperationException("compile-only stand-in")
}
