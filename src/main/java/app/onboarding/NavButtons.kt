/*
 * Supplies fixed text labels, chosen by kind, as composable row content for the onboarding
 * navigation buttons. The companion holds one shared instance per label, and PreferencesScreen
 * passes these as the content of its Back, Next and Finish buttons.
 */
package app.onboarding

import H.CompiledText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// ── Navigation button lambdas ─────────────────────────────────────────────────
class NavButtons(@JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Any kind other than 0, 1 or 2 falls through to Finish, so kind 3 and anything higher
            // show the same label.
            when (kind) {
                0 -> CompiledText.text("Skip for now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
                1 -> CompiledText.text("Back", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
                2 -> CompiledText.text("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
                else -> CompiledText.text("Finish", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
        }
    }

    /**
     * These are created once when the class loads and shared by every caller, so no new lambda is
     * allocated per composition.
     */
    companion object {
        @JvmField
        val skipButton = NavButtons(0)

        @JvmField
        val backButton = NavButtons(1)

        @JvmField
        val nextButton = NavButtons(2)

        @JvmField
        val finishButton = NavButtons(3)
    }
}
