package app.onboarding

import androidx.compose.runtime.MutableState

/** Click of an option chip: writes [option] into [selection]. */
class SelectOptionAction(
    private val option: String,
    private val selection: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Picking the already chosen option writes the same value again.
        selection.value = option
    }
}
