/*
 * Seeds meal logs and two daily goal snapshots into the app database, then runs ReportLoader on a
 * ReportViewModel set to a custom range given end first, grouped by week and then by day. The
 * loader reads the view model's range and granularity and leaves its result in the view model's
 * report. Each load must therefore follow the setting it is meant to show. The second load reuses
 * the same logs with only the granularity changed.
 */
package app.export

import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.report.Granularity
import app.report.RangeType
import app.report.ReportSummary
import com.lanvarix.app.data.LanvarixDatabase
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportLoaderTest {
    private val application = RuntimeEnvironment.getApplication()
    private val database = LanvarixDatabase.getInstance(application)
    private val zoneId = ZoneId.systemDefault()

    // Monday June 5th 2023 through Wednesday June 14th.
    private val start = LocalDate.of(2023, 6, 5)
    private val end = LocalDate.of(2023, 6, 14)

    /**
     * Logs one item of the given kcal at the given local hour on date, converted to epoch millis
     * through the system zone, so each log lands on that calendar day.
     */
    private suspend fun MealRepository.log(date: LocalDate, hour: Int, kcal: Int) {
        addEntries("meal", false, "manual", listOf(MealLogItemInput("Food", 1.0, "pc", kcal, 10.0, 20.0, 5.0)),
            date.atTime(hour, 0).atZone(zoneId).toInstant().toEpochMilli())
    }

    @Test
    fun customRangeReportRegroupsStoredLogsByWeekAgainstEachDaysGoal() = runBlocking {
        val meals = MealRepository(database.mealLogDao())
        database.dailyGoalDao().upsert(DailyGoalSnapshotEntity(start.toEpochDay(), 2000, 30, 40, 30, 0L))
        // This snapshot takes over from June 12th: the first week's days are measured against 2000
        // kcal and the last three days against 1800.
        database.dailyGoalDao().upsert(DailyGoalSnapshotEntity(start.plusDays(7).toEpochDay(), 1800, 30, 40, 30, 0L))
        meals.log(start.plusDays(1), 8, 500)
        meals.log(start.plusDays(1), 19, 300)
        meals.log(start.plusDays(3), 12, 700)
        meals.log(start.plusDays(8), 12, 2100)
        // Outside the range, a day before it starts.
        meals.log(start.minusDays(1), 12, 999)

        val viewModel = ReportViewModel(application, meals, DailyNutritionRepository(database.dailyGoalDao()))
        // The dates are passed end first; the assertions below show the range still comes out as
        // start to end.
        viewModel.setCustomRange(end, start)
        assertEquals(RangeType.Custom, viewModel.rangeType)
        viewModel.granularity = Granularity.Week
        ReportLoader(viewModel).load()

        val report = viewModel.report!!
        assertEquals(start, report.range.start)
        assertEquals(end, report.range.endInclusive)
        // A Monday-to-Sunday week, then the clipped Monday-to-Wednesday one.
        assertEquals(listOf(start to start.plusDays(6), start.plusDays(7) to end), report.buckets.map { it.startDate to it.endDate })
        // June 6th's 500 + 300 and June 8th's 700 make 1500 in the first week; June 13th's 2100
        // falls in the second.
        assertEquals(listOf(1500, 2100), report.buckets.map { it.consumed.kcal })
        assertEquals(listOf(7 * 2000, 3 * 1800), report.buckets.map { it.goal.kcal })
        // The logs inside the range add up to 3600 kcal on 3 different days; the 999 kcal log on
        // June 4th is not counted.
        assertEquals(ReportSummary(3, 7, 1200, 3600, 5800, 2200, 2, 1), report.summary)

        viewModel.granularity = Granularity.Day
        ReportLoader(viewModel).load()
        val days = viewModel.report!!.buckets.map { it.startDate to it.consumed.kcal }
        // June 5th through June 14th, both ends included, gives ten daily buckets, with the empty
        // days among them.
        assertEquals(10, days.size)
        assertEquals(listOf(start.plusDays(1), start.plusDays(3), start.plusDays(8)), days.filter { it.second > 0 }.map { it.first })
        // The 8 o'clock and 19 o'clock logs on June 6th fall into the same daily bucket and add up
        // to 800.
        assertEquals(800, days.first { it.first == start.plusDays(1) }.second)
    }
}
