@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package reports

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.export.CallbackAction
import app.export.ReportViewModel
import app.onboarding.ActionBarContent
import material.Controls
import java.time.ZoneId

/**
 * The confirm button of the reports date picker: "Next" after the start date, "Done" after the
 * end date, taking the picked day through [CallbackAction].
 */
class PickerContent(
    private val pickerState: DatePickerState,
    private val zone: ZoneId,
    private val viewModel: ReportViewModel,
    private val pickingEnd: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when no argument changed (the low two bits equal 2) and the composer allows
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered once per picker, since it captures only the picker's holders.
            var action = composer.rememberedValue()
            // Composer.Empty marks the first run; later runs reuse the stored action.
            if (action === Composer.Empty) {
                action = CallbackAction(pickerState, zone, viewModel, pickingEnd, showPicker)
                composer.updateRememberedValue(action)
            }
            // Default mask 510 (bits 1 to 8) leaves every parameter but onClick (0) and content
            // (9) to the defaults of Controls.textButton.
            Controls.textButton(
                action as () -> Any, null, false, null, null, null, null, null, null,
                ActionBarContent(pickingEnd, 1), composer, 805306368, 510
            )
        }
    }
}
