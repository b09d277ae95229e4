/*
 * For one entries map, emits everything from a fresh flow whose only work is running
 * FetchNutritionSuspend with this object's date range. Each call therefore hands the collector
 * exactly one status map.
 */
package app.meallog

import app.data.meal.DayDigest
import app.goal.DailyGoal.Status
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * For each new entries map, emits all values of a flow running FetchNutritionSuspend.
 */
class FlowCollectSuspend(
    private val viewModel: MealLogViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) {

    suspend operator fun invoke(
        collector: FlowCollector<Map<LocalDate, Status>>,
        entriesByDay: Map<LocalDate, DayDigest>
    ) {
        // emitAll suspends until the inner flow has completed.
        collector.emitAll(
            flow {
                FetchNutritionSuspend(
                    viewModel = viewModel,
                    startDate = startDate,
                    endDate = endDate,
                    entriesByDay = entriesByDay
                )(this)
            }
        )
    }
}
