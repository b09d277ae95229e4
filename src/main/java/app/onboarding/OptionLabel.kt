package app.onboarding

import H.composeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Label of an option chip: the option's text. Kind 0 is the goal row, 1 the units row. */
class OptionLabel(
    private val option: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean no argument changed, so the group is skipped when the composer
        // allows it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeIn(composer) {
                Text(option)
            }
        }
    }
}
