package app.onboarding

import androidx.compose.runtime.MutableState

/**
 * Click of an option chip: writes [option] into [selection]. Kind 0 is the goal row, 1 the units
 * row; both select the same way.
 */
class SelectOptionAction(
    private val option: String,
    private val selection: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = option
    }
}
