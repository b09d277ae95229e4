package app.onboarding

import androidx.compose.runtime.MutableState

/** Finish on the last onboarding page: hands the chosen goal and units to [finish]. */
class CompleteAction(
    private val finish: (String, String) -> Unit,
    private val primaryGoal: MutableState<String>,
    private val units: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Both values are read at click time, not when the action is built.
        finish(primaryGoal.value, units.value)
    }
}
