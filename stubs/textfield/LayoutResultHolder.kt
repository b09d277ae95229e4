// Compile-only stand-in for foundation's TextLayoutResultProxy (Kotlin-internal), as the merged
// handwriting-gesture range helper Y_2.H reads it. No app job runs that code.
package textfield

import androidx.compose.ui.text.TextLayoutResult

class LayoutResultHolder private constructor() {
    val value: TextLayoutResult get() = throw UnsupportedOperationException("compile-only stand-in")
}
