/*
 * Drives MealLogViewModel against an in-memory Room database and a BackendStandIn. The view model
 * is built through ViewModelProvider and ReportViewModelFactory, and the backend's base URL is
 * published as a system property before that happens. Tests write rows through MealRepository or
 * through the view model's input methods. They then use awaitState and Flow.await to idle the
 * Robolectric main looper until the UI state, dayItems, dayTotals, monthSummary or weekInsight
 * reaches the expected value. Each test instance gets its own server and database, and tearDown
 * releases both.
 */
package app.meallog

import android.app.Application
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import app.api.ApiSettings
import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import app.export.ReportViewModelFactory
import app.goal.DailyGoal.Status
import app.goal.DailyNutritionRepository
import backend.BackendStandIn
import com.lanvarix.app.data.LanvarixDatabase
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Log tab's jobs through the view model the tab builds, on a fresh database and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealLogViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(application, LanvarixDatabase::class.java).build()
    private val meals = MealRepository(database.mealLogDao())
    private val goals = DailyNutritionRepository(database.dailyGoalDao())
    /**
     * Field order matters here: the base URL property is set while this field initialises, before
     * viewModel below is built.
     */
    private val backend = BackendStandIn(0).also { System.setProperty(ApiSettings.BASE_URL_PROPERTY, it.baseUrl()) }
    /**
     * Built with ReportViewModelFactory and a fresh ViewModelStore rather than the constructor, so
     * the factory's wiring for MealLogViewModel is exercised too.
     */
    private val viewModel =
        ViewModelProvider(ViewModelStore(), ReportViewModelFactory(application, meals, goals, 1))[MealLogViewModel::class.java]
    /**
     * Today is taken in the view model's own zone, so the day boundaries used by these checks
     * match the ones the view model applies.
     */
    private val today = LocalDate.now(viewModel.zoneId)

    @After
    fun tearDown() {
        // The server is stopped and the property cleared, so nothing run later points at a stopped
        // server; the database is closed last.
        backend.stop()
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        database.close()
    }

    /**
     * Logs one single-item meal of [kcal]. By default it is stamped at noon of [date] in the view
     * model's zone; callers pass [atEpochMs] to place it on an exact instant instead.
     */
    private fun logOn(date: LocalDate, kcal: Int, atEpochMs: Long = date.atTime(12, 0).atZone(viewModel.zoneId).toInstant().toEpochMilli()) =
        runBlocking {
            meals.addEntries("meal", false, "manual", listOf(MealLogItemInput("food", 1.0, "pc", kcal, 1.0, 1.0, 1.0)), atEpochMs)
        }

    @Test
    fun typedMealIsAnalysedAndSavedWithItsItemsOnTheSelectedDay() {
        val yesterday = today.minusDays(1)
        // The date is selected before the parse, so the parsed meal must land on yesterday; the
        // last check confirms today stays empty.
        viewModel.selectDate(yesterday)
        viewModel.onInputChange("2 eggs and 1 slice toast")
        viewModel.requestParse()

        // The wait ends on any message once loading stops; the text is asserted separately, so a
        // failure message fails the assertion rather than timing out.
        val state = viewModel.awaitState { !it.isLoading && it.snackbarMessage != null }
        assertEquals("Entry added", state.snackbarMessage)
        assertEquals("", state.inputText)
        val logs = runBlocking { meals.logsBetween(yesterday, yesterday).first() }
        assertEquals(listOf("2 eggs and 1 slice toast"), logs.map { it.entry.sourceText })
        // Items keep the order and quantities parsed from the text, here 2 eggs then 1 toast.
        assertEquals(listOf("egg" to 2.0, "toast" to 1.0), logs.single().items.map { it.name to it.quantity })
        // The day's totals, as the progress panel reads them: 2 x 72 + 80 kcal.
        assertEquals(2 * 72 + 80, viewModel.dayTotals.await { it.kcal > 0 }.kcal)
        assertTrue(runBlocking { meals.logsBetween(today, today).first() }.isEmpty())
    }

    @Test
    fun aFailedAnalysisShowsItsMessageWithRetryAndRetrySendsTheTextAgain() {
        viewModel.onInputChange("qwerty zzz")
        viewModel.requestParse()
        // Unreadable text fails with a Retry action and leaves the input as typed, so it can be
        // edited or sent again.
        val unreadable = viewModel.awaitState { !it.isLoading && it.snackbarMessage != null }
        assertEquals("No food found in \"qwerty zzz\".", unreadable.snackbarMessage)
        assertEquals("Retry", unreadable.snackbarActionLabel)
        assertEquals("qwerty zzz", unreadable.inputText)

        // Analysis is paused for the first send and back for the retry.
        backend.degraded = true
        viewModel.onInputChange("2 eggs and 1 slice toast")
        viewModel.requestParse()
        val paused = viewModel.awaitState { !it.isLoading && it.snackbarMessage != null }
        assertEquals("Meal analysis is paused for maintenance.", paused.snackbarMessage)
        // degraded is reset before Retry is tapped, so only the resend succeeds.
        backend.degraded = false
        val snackbar = SnackbarHostState()
        // RetryActionSuspend gets the failed state and a fresh SnackbarHostState, and runs on the
        // main dispatcher like the screen's code.
        GlobalScope.launch(Dispatchers.Main) { RetryActionSuspend(paused, snackbar, viewModel)(this) }
        // awaitState is used here only to idle the looper; its condition reads the snackbar host,
        // not the UI state.
        viewModel.awaitState { snackbar.currentSnackbarData != null }
        assertEquals("Retry", snackbar.currentSnackbarData!!.visuals.actionLabel)
        // Stands in for tapping Retry on the shown snackbar.
        snackbar.currentSnackbarData!!.performAction()

        assertEquals("Entry added", viewModel.awaitState { it.snackbarMessage == "Entry added" }.snackbarMessage)
        // Only the retried text is saved for today; the failed sends left no entry.
        val logs = runBlocking { meals.logsBetween(today, today).first() }
        assertEquals(listOf("2 eggs and 1 slice toast"), logs.map { it.entry.sourceText })
    }

    @Test
    fun eachDayOfTheMonthIsRatedAgainstItsKcalGoal() {
        // A goal must exist before findGoalForDate can give today's kcalTarget, which is read
        // rather than assumed.
        runBlocking { goals.ensureDefaultGoal() }
        val target = runBlocking { goals.findGoalForDate(today) }.kcalTarget
        val month = YearMonth.from(today)
        // Day 2 logs exactly the target and day 3 logs one kcal more.
        logOn(month.atDay(2), target)
        logOn(month.atDay(3), target + 1)

        // The wait needs one key per day and day 3 already rated, so an emission made before the
        // new rows were counted is not taken.
        val statuses = viewModel.monthSummary.await { it.size == month.lengthOfMonth() && month.atDay(3) in it && it[month.atDay(3)] != Status.NoEntries }
        // Exactly the target still counts as within goal; one kcal more is over it.
        assertEquals(Status.NoEntries, statuses[month.atDay(1)])
        assertEquals(Status.WithinGoalKcal, statuses[month.atDay(2)])
        assertEquals(Status.OverGoalKcal, statuses[month.atDay(3)])

        // After showNextMonth, the new map is recognised by holding the next month's first day,
        // and it must have one key per day of that month.
        viewModel.showNextMonth()
        val next = month.plusMonths(1)
        val nextStatuses = viewModel.monthSummary.await { next.atDay(1) in it }
        assertEquals(next.lengthOfMonth(), nextStatuses.size)
    }

    @Test
    fun aDayRunsFromItsMidnightToTheNextAndEntriesKeepTheTimeOfDay() {
        val day = today.minusDays(3)
        val start = day.atStartOfDay(viewModel.zoneId).toInstant().toEpochMilli()
        val next = day.plusDays(1).atStartOfDay(viewModel.zoneId).toInstant().toEpochMilli()
        // Four entries sit around the day: one ms before its midnight, at it, one ms before the
        // next midnight, and at it. Only 200 and 300 fall on [day], so a day covers [start, next).
        logOn(day, 100, start - 1)
        logOn(day, 200, start)
        logOn(day, 300, next - 1)
        logOn(day, 400, next)

        viewModel.selectDate(day)
        assertEquals(listOf(200, 300), viewModel.dayItems.await { it.isNotEmpty() }.map { it.kcal })
        // An entry for another day gets today's time of day on that day; on today it gets now.
        val logged = Instant.ofEpochMilli(viewModel.selectedDateMillis()).atZone(viewModel.zoneId)
        assertEquals(day, logged.toLocalDate())
        assertTrue(Duration.between(logged.toLocalTime(), LocalTime.now(viewModel.zoneId)).abs() < Duration.ofMinutes(1))
        viewModel.selectDate(today)
        // For today the stamp is the current clock, taken at most a second before this check.
        assertTrue(viewModel.selectedDateMillis() - System.currentTimeMillis() in -1000L..0L)
    }

    @Test
    fun theWeekInsightIsTheSelectedWeeksTotals() {
        // Seven days back always falls in the previous calendar week, whatever day the week starts
        // on.
        val lastWeek = today.minusDays(7)
        logOn(lastWeek, 640)
        viewModel.selectDate(lastWeek)
        // WeeklyInsightCollector runs on the main dispatcher during the check and is cancelled in
        // finally, so it does not outlive the test.
        val job = GlobalScope.launch(Dispatchers.Main) { WeeklyInsightCollector(viewModel)() }
        try {
            // This week has nothing logged: the insight is last week's, the selected one.
            assertEquals(640, viewModel.weekInsight.await { it != null }!!.kcal)
        } finally {
            job.cancel()
        }
    }
}
