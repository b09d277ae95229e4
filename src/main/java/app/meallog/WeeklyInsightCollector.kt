package app.meallog

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.combine

/**
 * Combines the selected date and day totals flows and collects each update.
 */
class WeeklyInsightCollector(private val viewModel: MealLogViewModel) {

    /**
     * Never returns on its own: collect keeps running for as long as both combined flows stay
     * active.
     */
    suspend operator fun invoke() {
        // The lambda drops both values, so any change to either the date or the day totals
        // triggers one refresh.
        combine(viewModel.selectedDateFlow, viewModel.dayTotals) { _, _ -> }
            .collect {
                // The inner coroutineScope means a failure in one lookup cancels the other before
                // the Result is built.
                runSuspendCatching {
                    // Both lookups start before either is awaited, so they run concurrently; a
                    // failure in either ends up in runSuspendCatching.
                    val entriesJob = async {
                        // This lookup uses the view model's weekRange, not the selected date's
                        // week.
                        viewModel.mealLogRepository.buildWeeklyInsightInputs(viewModel.weekRange).insights
                    }
                    val insightsJob = async {
                        viewModel.mealLogRepository.buildWeeklyInsightInputs(
                            calculateWeekRange(viewModel.selectedWeekDate)
                        ).insights
                    }
                    // Both are awaited in order; the pair holds null for a lookup that found no
                    // totals.
                    EntriesAndInsights(entriesJob.await(), insightsJob.await())
                }.onSuccess { (entries, insights) ->
                    val currentEntry = viewModel.lastEntryAnalysis
                    // The previous entry analysis is only restored when the first lookup gave no
                    // insights.
                    if (currentEntry != null && entries == null) {
                        // A copy of the last analysed entry, built field by field.
                        viewModel.entryInsight.value = Entry(
                            body = currentEntry.body,
                            capturedAnalysis = currentEntry.capturedAnalysis,
                            photoUri = currentEntry.photoUri
                        )
                    }
                    // Null insights leave the previously shown week insight in place.
                    if (insights != null) {
                        viewModel.weekInsight.value = insights
                    }
                }
            }
    }
}
