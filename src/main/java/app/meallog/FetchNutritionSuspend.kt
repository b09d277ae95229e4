/*
 * When invoked with a flow collector, builds the per-day status map through the view model's
 * buildStatusByDay from the stored date range and entries, then emits that map once.
 */
package app.meallog

import app.data.meal.DayDigest
import app.goal.DailyGoal.Status
import app.meallog.MealLogViewModel.Companion.buildStatusByDay
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the per-day status built from the given entries.
 */
class FetchNutritionSuspend(
    private val viewModel: MealLogViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val entriesByDay: Map<LocalDate, DayDigest>
) {

    suspend operator fun invoke(collector: FlowCollector<Map<LocalDate, Status>>) {
        collector.emit(viewModel.buildStatusByDay(startDate, endDate, entriesByDay))
    }
}
