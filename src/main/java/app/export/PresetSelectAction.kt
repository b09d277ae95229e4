/*
 * Applies a report range preset when it is chosen. Custom only switches which dialog is shown. Any
 * other preset updates the view model's range and granularity and then reloads.
 */
package app.export

import androidx.compose.runtime.MutableState
import app.report.RangeType
import app.lanvarix.support.ReportPeriods
import java.time.LocalDate

internal class PresetSelectAction(
    val preset: RangeType,
    val viewModel: ReportViewModel,
    val showDatePicker: MutableState<Boolean>,
    val showCustomDialog: MutableState<Boolean>,
) : () -> Any {
    override fun invoke(): Any {
        if (preset == RangeType.Custom) {
            // Custom leaves the view model untouched; the range changes only once dates are
            // picked.
            showDatePicker.value = true
            showCustomDialog.value = false
        } else {
            viewModel.rangeType = preset
            // The range type is read back after it is set, so the range resolves for the
            // new preset.
            val rangeType = viewModel.rangeType
            val localDate = LocalDate.now(viewModel.zoneId)
            val dateRange = ReportPeriods.resolveRange(rangeType, localDate, viewModel.startDate, viewModel.endDate)
            // The first allowed granularity becomes the default. If granularitiesFor returns an
            // empty collection, first() throws. The granularity is set before refresh, so the
            // reload uses it.
            val granularity = ReportPeriods.granularitiesFor(rangeType, dateRange).first()
            viewModel.granularity = granularity
            viewModel.refresh()
        }
        return Unit
    }
}
