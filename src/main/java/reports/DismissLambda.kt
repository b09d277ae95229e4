package reports

import androidx.compose.runtime.MutableState

/**
 * Closes the reports date picker: kind 0 is the dialog's dismiss request, kind 1 its Cancel
 * button, and both clear [showPicker].
 */
class DismissLambda(private val showPicker: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        showPicker.value = false
    }
}
