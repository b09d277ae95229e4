/*
 * Renders one of five screen fragments, chosen by kind, with source holding the value that
 * fragment reads. Kind 0 builds a top app bar whose actions are a kind 0 ActionBarContent, which
 * wraps source as the back callback. Kinds 1 and 2 print labels for a RangeType or a Granularity.
 * Kind 3 shows a text button whose click action is a remembered DismissLambda over a MutableState.
 * Any other kind shows a snackbar host for a SnackbarHostState. Source must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.onboarding

import H.CompiledText
import H.CompiledButtons
import H.CompiledTopAppBar
import runtime.endGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.components.IconContents
import reports.DismissLambda
import app.report.Granularity
import app.report.RangeType
import java.util.Locale

class ScreenContent(@JvmField val source: Any, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                // The actions lambda is remembered under a fixed key and wraps the same source,
                // cast to a callback.
                0 -> CompiledTopAppBar.topAppBar(ComposableContents.topBarTitle, null, null,
                    S.RememberedComposableLambdas.remember(-1447028117, ActionBarContent(source as () -> Unit, 0), composer), 0.0f, null, null,
                    composer, 3078, 246)
                // The when covers every RangeType, so adding a value breaks compilation until a
                // label is added.
                1 -> CompiledText.text(when (source as RangeType) {
                    RangeType.Today -> "Today"
                    RangeType.Yesterday -> "Yesterday"
                    RangeType.ThisWeek -> "This week"
                    RangeType.LastWeek -> "Last week"
                    RangeType.ThisMonth -> "This month"
                    RangeType.LastMonth -> "Last month"
                    RangeType.Custom -> "Custom"
                }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                    0, 131070)
                // The label is the enum constant's name lowercased with Locale.ROOT, so it does
                // not depend on the device locale.
                2 -> CompiledText.text((source as Granularity).name.lowercase(Locale.ROOT), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                3 -> {
                    composer.startReplaceGroup(418810288)
                    // Remembered click action, created once per composition slot.
                    var remembered = composer.rememberedValue()
                    // The action is created only when the slot is empty and is never compared
                    // again, so a later, different source keeps the first DismissLambda.
                    if (remembered === Composer.Empty) {
                        remembered = DismissLambda(source as MutableState<*>, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endGroup(false)
                    CompiledButtons.textButton(onClick, null, false, null, null, null, null, null, null, IconContents.iconContent,
                        composer, 805306374, 510)
                }
                else -> CompiledButtons.snackbarHost(source as SnackbarHostState, null, null, composer, 6)
            }
        }
    }
}
