/*
 * Holds the report screen's Compose-observable state: the range type, the start and end dates, the
 * granularity, the loaded report, the loading flag and the export status. refresh launches
 * ReportLoader in viewModelScope, and init calls it, so loading starts as soon as the view model
 * is built. Changing the custom range updates the dates, fixes the granularity and reloads. Export
 * code reads the repositories and zone from here and writes exportStatus back.
 */
package app.export

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.meal.MealRepository
import app.format.DisplayFormat
import app.goal.DailyNutritionRepository
import app.report.Granularity
import app.report.RangeType
import app.report.ReportData
import app.lanvarix.support.ReportPeriods
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

class ReportViewModel(
    application: Application,
    val mealLogRepository: MealRepository,
    val goalRepository: DailyNutritionRepository
) : AndroidViewModel(application) {
    /**
     * Captured once at construction, so later changes to the device zone are not picked up by this
     * instance.
     */
    val zoneId: ZoneId = ZoneId.systemDefault()

    var rangeType by mutableStateOf(RangeType.ThisWeek)
        internal set
    /**
     * The default week is seven days ending today: for example, if today is the 10th, the range
     * runs from the 4th to the 10th.
     */
    var startDate: LocalDate by mutableStateOf(LocalDate.now(zoneId).minusDays(6))
        private set
    var endDate: LocalDate by mutableStateOf(LocalDate.now(zoneId))
        private set
    var granularity by mutableStateOf(Granularity.Day)
    var report by mutableStateOf<ReportData?>(null)
        internal set
    var isLoading by mutableStateOf(false)
        internal set
    var exportStatus by mutableStateOf<String?>(null)
        internal set

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            ReportLoader(this@ReportViewModel).load()
        }
    }

    fun setCustomRange(start: LocalDate, end: LocalDate) {
        startDate = start
        endDate = end
        rangeType = RangeType.Custom
        // The range is resolved against today's date in the same zone used for the defaults.
        val resolved = ReportPeriods.resolveRange(rangeType, LocalDate.now(zoneId), startDate, endDate)
        val allowed = ReportPeriods.granularitiesFor(rangeType, resolved)
        // If the current granularity is not valid for the new range, it falls back to the first
        // allowed option before reloading.
        if (granularity !in allowed) granularity = allowed.first()
        refresh()
    }

    fun buildFileName(format: ExportFormat): String {
        // Turns a period like "A to B" into "A_B" for the file name, or uses "report" when nothing
        // is loaded yet.
        val label = report?.let { DisplayFormat.formatPeriod(it.range).replace(" to ", "_") } ?: "report"
        return when (format) {
            ExportFormat.Pdf -> "lanvarix_report_" + label + ".pdf"
            ExportFormat.Markdown -> "lanvarix_report_" + label + ".md"
            ExportFormat.Log -> "lanvarix_log_" + label + ".md"
        }
    }
}
