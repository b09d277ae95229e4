package app.meallog

import android.net.Uri
import app.data.meal.MealRepository
import app.units.NutrientTotals
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/** Which totals [collectDateRange] collects. */
enum class DateRangeMode { Today, SelectedDay, WindowOrMonth }

/** An analysed entry: its text, the analysis and the photo it came with. */
data class Entry(val body: String, val capturedAnalysis: String?, val photoUri: Uri?)

/** The two weekly lookups of [WeeklyInsightCollector]. */
data class EntriesAndInsights(val entries: NutrientTotals?, val insights: NutrientTotals?)

/** What a week's insight is built from: the week's totals. */
class WeeklyInsightInputs(val insights: NutrientTotals?)

/** The totals of [start] to [end]. */
data class RangeSummary(val start: LocalDate, val end: LocalDate, val totals: NutrientTotals)

/** The week of [date], Monday to Sunday. */
fun calculateWeekRange(date: LocalDate): Pair<LocalDate, LocalDate> {
    /**
     * Stays within the ISO week: a Sunday maps back six days to its Monday, and a Monday maps to
     * itself.
     */
    val monday = date.with(DayOfWeek.MONDAY)
    /**
     * Both ends are inclusive, so the range always spans seven days.
     */
    return monday to monday.plusDays(6)
}

/** Every day of [month]. */
fun daysOf(month: YearMonth): List<LocalDate?> = (1..month.lengthOfMonth()).map { month.atDay(it) }

/** The current totals of [range]. */
suspend fun MealRepository.buildWeeklyInsightInputs(range: Pair<LocalDate, LocalDate>): WeeklyInsightInputs =
    WeeklyInsightInputs(totalsForRange(range.first, range.second).first())

/** [block]'s result or its failure; cancellation is not caught. */
suspend fun <T> runSuspendCatching(block: suspend CoroutineScope.() -> T): Result<T> =
    try {
        // coroutineScope waits for every child started in block, so the result is returned only
        // once they finish.
        Result.success(coroutineScope { block() })
    } catch (e: CancellationException) {
        // Rethrown so cancellation reaches the caller instead of becoming a failed Result.
        throw e
    } catch (e: Throwable) {
        // Any other throwable, errors included, is returned as a failure.
        Result.failure(e)
    }
