// Compile-only stand-in for foundation's TextDragObserver (Kotlin-internal), as the merged
// touchSelectionFirstPress (Y_2.p) calls it. No app job runs that code.
package textfield

import androidx.compose.ui.geometry.Offset

interface DragObserver {
    fun onStart(position: Offset)

    fun onStop()

    fun onCancel()
}
