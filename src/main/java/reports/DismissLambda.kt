package reports

import androidx.compose.runtime.MutableState

/**
 * Closes the reports date picker: kind 0 is the dialog's dismiss request, kind 1 its Cancel
 * button, and both clear [showPicker].
 */
class DismissLambda(private val showPicker: MutableState<*>, private val kind: Int) : () -> Unit {
    /**
     * Both kinds act the same. The cast holds only while showPicker holds a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (showPicker as MutableState<Boolean>).value = false
    }
}
