/*
 * Streams totals for the chosen date mode into a generic collector. The two single-day modes
 * forward the repository's totals for one day, while the window or month mode first works out a
 * start and end date and then turns each range-totals emission into a summary. The call suspends
 * for as long as the chosen flow keeps emitting.
 */
package app.meallog

import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend fun collectDateRange(
    mode: DateRangeMode,
    params: Any?,
    collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    viewModel: MealLogViewModel,
) {
    when (mode) {
        DateRangeMode.Today -> {
            // params must be a Long in both single-day modes, or the cast throws
            // ClassCastException.
            viewModel.mealLogRepository.observeTotalsForDay(params as Long).collect { collector.emit(it) }
        }
        DateRangeMode.SelectedDay -> {
            viewModel.mealLogRepository.observeTotalsForDay(params as Long).collect { collector.emit(it) }
        }
        DateRangeMode.WindowOrMonth -> {
            val (isMonthMode, month) = params as Pair<Boolean, java.time.YearMonth>
            val today = LocalDate.now(viewModel.zoneId)
            val (start, end) = if (!isMonthMode) {
                // minusDays(6) gives seven days including today, e.g. the 4th to the 10th when
                // today is the 10th.
                today.minusDays(6) to today
            } else {
                val days = daysOf(month).filterNotNull()
                // If the month yields no non-null days, it falls back to the same seven-day window
                // ending today. Otherwise it spans the earliest to the latest day.
                if (days.isEmpty()) today.minusDays(6) to today else days.min() to days.max()
            }
            // Only the latest range totals are turned into the summary.
            viewModel.mealLogRepository.totalsForRange(start, end)
                .mapLatest { totals -> viewModel.rangeSummary(start, end, totals) }
                .collect { collector.emit(it) }
        }
    }
}
