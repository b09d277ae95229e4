/*
 * Renders one of three pieces of row content, chosen by kind, with source carrying whatever that
 * piece reads. Kind 0 casts source to a back callback and shows a text button holding the back
 * icon. Kind 1 reads a boolean state to label a step button. Any other kind reads a
 * MealBlockEditorState to show either a spinner with text or a Save label. ScreenContent builds a
 * kind 0 instance for its top bar actions.
 */
package app.onboarding

import H.CompiledText
import H.CompiledButtons
import H.CompiledProgressIndicator
import runtime.endGroup
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.meallog.MealBlockEditorState

class ActionBarContent(@JvmField val source: Any, @JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Source must have the type its kind expects, or the cast throws ClassCastException.
            when (kind) {
                0 -> {
                    val onBack = source as () -> Unit
                    val icon = ComposableContents.backIcon
                    CompiledButtons.textButton(onBack, null, false, null, null, null, null, null, null, icon, composer, 805306368, 510)
                }
                // True gives "Done", false gives "Next"; a non-Boolean value throws on the cast.
                1 -> CompiledText.text(if ((source as MutableState<*>).value as Boolean) "Done" else "Next", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                else -> {
                    val state = source as MealBlockEditorState
                    // The two branches open groups with different keys, so flipping isReparsing
                    // replaces one block's content with the other instead of reusing its slots.
                    if (state.isReparsing) {
                        composer.startReplaceGroup(1306435245)
                        CompiledProgressIndicator.circularProgressIndicator(androidx.compose.foundation.layout.PaddingModifiers.paddingSides(Modifier, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, 2.0f,
                            0L, 0, composer, 390, 26)
                        CompiledText.text("Analyzing…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1306692917)
                        CompiledText.text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070)
                        composer.endGroup(false)
                    }
                }
            }
        }
    }
}
