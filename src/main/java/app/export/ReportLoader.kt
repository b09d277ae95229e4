/*
 * Builds a report for the range currently stored in the view model and writes it back to the view
 * model. It reads today's date in the view model's zone, resolves the range, and takes one
 * snapshot of the logs. It then finds a goal for every day and splits the range into buckets by
 * granularity. Each bucket gets consumed and goal totals, and a summary is built over the
 * individual days. isLoading brackets the whole call.
 */
package app.export

import app.data.meal.MealLogDetails
import app.goal.MacroCalculator
import app.report.BucketSpan
import app.report.Granularity
import app.report.LogGrouper
import app.report.NutritionGoals
import app.report.ReportBucket
import app.report.ReportData
import app.report.ReportSummary
import app.shared.NutrientMath
import app.lanvarix.support.ReportPeriods
import app.units.NutrientTotals
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

internal class ReportLoader(private val viewModel: ReportViewModel) {

    suspend fun load() {
        viewModel.isLoading = true
        val rangeType = viewModel.rangeType
        val localDate = LocalDate.now(viewModel.zoneId)
        val range = ReportPeriods.resolveRange(rangeType, localDate, viewModel.startDate, viewModel.endDate)
        // first() suspends until the repository flow emits, and takes only that first emission;
        // later updates are not picked up here.
        val logs = viewModel.mealLogRepository.logsBetween(range.start, range.endInclusive).first()
        // One goal lookup runs per day. The !! reads below depend on every day of the range being
        // a key in this map.
        val goalsByDate = range.toDayList().associateWith { viewModel.goalRepository.findGoalForDate(it) }
        val granularity = viewModel.granularity
        // Logs are grouped by their date in the view model's zone. logsByDate then reduces each
        // day's items to a single nutrient total.
        val groupedLogs = LogGrouper.groupByDate(logs, viewModel.zoneId)
        val logsByDate = groupedLogs
            .mapValues { (_, dayLogs) ->
                val entries = buildList {
                    dayLogs.forEach { dayLog -> addAll(dayLog.items) }
                }
                NutrientMath.sum(entries)
            }
        val buckets = when (granularity) {
            Granularity.Day -> range.toDayList().map { date ->
                BucketSpan(date, date, LogGrouper.dayFormat.format(date))
            }

            // Weeks run Monday to Sunday, clipped to the range. A range from a Wednesday to the
            // Tuesday 13 days later gives three buckets: Wed to Sun, Mon to Sun, and Mon to Tue.
            Granularity.Week -> buildList {
                var cursor = range.start
                while (!cursor.isAfter(range.endInclusive)) {
                    var start = cursor.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    var end = start.plusDays(6)
                    if (start < range.start) start = range.start
                    if (end > range.endInclusive) end = range.endInclusive
                    add(BucketSpan(start, end, "${LogGrouper.dayLabelFormat.format(start)} to ${LogGrouper.dayLabelFormat.format(end)}"))
                    // Moving to the day after the clipped end puts each day in exactly one bucket.
                    cursor = end.plusDays(1)
                }
            }

            // Months are clipped to the range the same way. A range from mid-month to
            // mid-next-month gives two partial buckets, each labelled by its clipped start.
            Granularity.Month -> buildList {
                var month = YearMonth.from(range.start)
                val end = YearMonth.from(range.endInclusive)
                while (!month.isAfter(end)) {
                    var start = month.atDay(1)
                    if (start < range.start) start = range.start
                    var endInclusive = month.atEndOfMonth()
                    if (endInclusive > range.endInclusive) endInclusive = range.endInclusive
                    add(BucketSpan(start, endInclusive, LogGrouper.monthFormat.format(start)))
                    month = month.plusMonths(1)
                }
            }
        }
        val reportBuckets = buckets.map { bucket: BucketSpan ->
            var consumed = NutrientTotals()
            var hasEntries = false
            var target = 0
            var protein = 0.0
            var carbs = 0.0
            var fat = 0.0
            var current = bucket.start
            while (!current.isAfter(bucket.end)) {
                // A day with no logs or an empty list adds nothing to consumed, and hasEntries
                // stays false unless some day in the bucket has logs.
                groupedLogs[current]?.takeIf(List<*>::isNotEmpty)?.let { dayLogs ->
                    hasEntries = true
                    val entries = buildList {
                        dayLogs.forEach { dayLog -> addAll(dayLog.items) }
                    }
                    val dayTotals = NutrientMath.sum(entries)
                    consumed = NutrientTotals(
                        consumed.kcal + dayTotals.kcal,
                        consumed.protein + dayTotals.protein,
                        consumed.carbs + dayTotals.carbs,
                        consumed.fat + dayTotals.fat,
                    )
                }
                val goal = goalsByDate[current]!!
                // Macro grams use the target clamped at 0, while target adds the raw kcalTarget.
                val kcalTarget = goal.kcalTarget.coerceAtLeast(0).toDouble()
                target += goal.kcalTarget
                // The kcal target and percent are passed along with 4.0 for protein and carbs and
                // 9.0 for fat.
                protein += MacroCalculator.gramsForPercent(kcalTarget, 4.0, goal.proteinPct)
                carbs += MacroCalculator.gramsForPercent(kcalTarget, 4.0, goal.carbsPct)
                fat += MacroCalculator.gramsForPercent(kcalTarget, 9.0, goal.fatPct)
                current = current.plusDays(1)
            }
            ReportBucket(
                bucket.label,
                bucket.start,
                bucket.end,
                consumed,
                NutritionGoals(target, protein, carbs, fat),
                hasEntries,
            )
        }
        var loggedDays = 0
        var missingDays = 0
        var consumedKcal = 0
        var goalKcal = 0
        var onTargetDays = 0
        var aboveTargetDays = 0
        // Only logged days add to goalKcal, so the delta compares logged days only. With goals of
        // 2000, days of 1800 and 2100, and one missing day, this gives 2 logged, 1 missing, 1 on
        // target, 1 above, and a delta of 100.
        range.toDayList().forEach { date ->
            val day = logsByDate[date]
            if (day == null) {
                missingDays += 1
            } else {
                loggedDays += 1
                consumedKcal += day.kcal
                val goal = goalsByDate[date]!!.kcalTarget
                goalKcal += goal
                // A day at exactly its goal counts as on target.
                if (day.kcal <= goal) onTargetDays += 1 else aboveTargetDays += 1
            }
        }
        viewModel.report = (
            ReportData(
                range = range,
                granularity = granularity,
                buckets = reportBuckets,
                summary = ReportSummary(
                    loggedDays = loggedDays,
                    missingDays = missingDays,
                    averageDailyKcal = if (loggedDays == 0) 0 else (consumedKcal.toDouble() / loggedDays).roundToInt(),
                    totalKcal = consumedKcal,
                    totalGoalKcal = goalKcal,
                    totalKcalDelta = goalKcal - consumedKcal,
                    onTargetDays = onTargetDays,
                    aboveTargetDays = aboveTargetDays,
                ),
            )
        )
        // isLoading is cleared only after report has been assigned.
        viewModel.isLoading = false
    }
}
