// Compile-only stand-in for foundation's SelectionGesturesKt$touchSelectionFirstPress$dragCompletedWithUp$1
// (private lambda), merged with a kind argument: reports each drag change to the observer and
// consumes it. No app job runs that code.
package textinput

import androidx.compose.ui.input.pointer.PointerInputChange
import textfield.DragObserver

class DragLambda(observer: DragObserver, kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange): Unit = throw UnsupportedOperationException("compile-only stand-in")
}
