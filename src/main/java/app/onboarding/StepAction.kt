package app.onboarding

import androidx.compose.runtime.MutableIntState

/** Back (kind 0) or Next (kind 1) on the onboarding page: moves [step] one page. */
class StepAction(private val step: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Not clamped here; any page bounds must be kept by the caller.
        step.intValue = if (kind == 0) step.intValue - 1 else step.intValue + 1
    }
}
