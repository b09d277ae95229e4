/*
 * Runs one of five click actions chosen by kind, with the untyped slots first and second holding
 * whatever that action needs. Each branch casts them to its own types, so a mismatched pair throws
 * ClassCastException only when invoked. Kind 0 switches top-level tab, 2 changes report
 * granularity, and 3 clears a flag when idle. Any other kind passes second, as a meal log item, to
 * the callback in first.
 */
package app.main

import app.export.ReportViewModel
import app.report.Granularity
import app.lanvarix.support.ReportPeriods
import com.lanvarix.app.data.MealLogItemEntity
import java.time.LocalDate
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

class ActionRunner(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> (first as NavController).navigate(
                (second as TopLevelRoute).route,
                navOptions {
                    // Popping to the graph's start destination with saveState, paired with
                    // restoreState, lets each tab keep and regain its own back stack.
                    // launchSingleTop avoids a second copy of a tab already on top.
                    popUpTo((first).graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                },
            )
            1 -> {
                // Kind 1: first is set to true, then the flag second to false.
                (first as MutableState<Boolean>).value = true
                (second as MutableState<Boolean>).value = false
            }
            2 -> {
                val viewModel = (first as ReportViewModel)
                val value = (second as Granularity)
                val period = viewModel.rangeType
                // Today is taken in the view model's zone, so the resolved range follows that
                // zone's date.
                val today = LocalDate.now(viewModel.zoneId)
                val range = ReportPeriods.resolveRange(period, today, viewModel.startDate, viewModel.endDate)
                // Only accept a granularity that fits the current period and range.
                if (ReportPeriods.granularitiesFor(viewModel.rangeType, range).contains(value)) {
                    viewModel.granularity = value
                    // The report is only reloaded after a granularity has been accepted.
                    viewModel.refresh()
                }
            }
            // While first reports busy nothing happens, so the flag in second stays set until the
            // work finishes.
            3 -> if (!(first as AppUiState).busy) {
                (second as MutableState<Boolean>).value = false
            }
            else -> (first as (MealLogItemEntity) -> Unit).invoke(second as MealLogItemEntity)
        }
    }
}
