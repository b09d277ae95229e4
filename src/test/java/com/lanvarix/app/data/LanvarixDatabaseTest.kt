/*
 * Checks the Room database through the two repositories under Robolectric, with a plain
 * Application. The first test saves a two-item meal on one day and an apple at the next day's
 * first instant. It then reads items, totals and day summaries back and deletes one item. The
 * second test saves goals and checks which one findGoalForDate returns before, on and after each
 * goal's start date.
 */
package com.lanvarix.app.data

import app.data.meal.DayDigest
import app.data.meal.MealItem
import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import app.goal.DailyGoal
import app.goal.DailyNutritionRepository
import app.goal.MacroCalculator
import app.units.NutrientTotals
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity
import kotlinx.coroutines.flow.first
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
class LanvarixDatabaseTest {
    private val database = LanvarixDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun mealIsReadBackForItsDayOnlyAndLosesADeletedItem() = runBlocking {
        val meals = MealRepository(database.mealLogDao())
        val zoneId = ZoneId.systemDefault()
        val day = LocalDate.of(2024, 3, 10)
        // Day bounds and meal times all use the system zone, so 8:00 on the day lies between
        // dayStart and nextDayStart.
        val dayStart = day.atStartOfDay(zoneId).toInstant().toEpochMilli()
        val nextDayStart = day.plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli()
        val logId = meals.save(
            displayText = "Oats with milk",
            isPhoto = false,
            imageUri = null,
            items = listOf(
                MealItem("Oats", 1.0, "cup", 80.0, 300, 10.0, 54.0, 5.0, 0.9),
                MealItem("Milk", 1.0, "cup", null, 120, 8.0, 12.0, 5.0, null),
            ),
            createdAtEpochMillis = day.atTime(8, 0).atZone(zoneId).toInstant().toEpochMilli(),
        )
        // Logged at the first instant of the next day, so it belongs to that day only.
        meals.addEntries("Apple", false, "manual", listOf(MealLogItemInput("Apple", 1.0, "pc", 95, 0.5, 25.0, 0.3)), nextDayStart)

        val items = meals.observeItemsForDay(dayStart).first()
        // Items come back in the order saved, each carrying the id that save returned.
        assertEquals(listOf("Oats" to logId, "Milk" to logId), items.map { it.name to it.logId })
        // Totals add the two items field by field: 300 + 120 = 420 kcal, 10 + 8 = 18, 54 + 12 = 66
        // and 5 + 5 = 10.
        val totals = NutrientTotals(420, 18.0, 66.0, 10.0)
        assertEquals(totals, meals.observeTotalsForDay(dayStart).first())
        // Summaries are keyed by local date with a meal count; the day before, which has no meals,
        // has no entry in the map.
        assertEquals(
            mapOf(day to DayDigest(1, totals), day.plusDays(1) to DayDigest(1, NutrientTotals(95, 0.5, 25.0, 0.3))),
            meals.observeDaySummaries(day.minusDays(1), day.plusDays(1)).first(),
        )

        // Deleting Oats leaves Milk, and the day totals drop to Milk's own values.
        meals.deleteItem(items.first { it.name == "Oats" }.id)
        assertEquals(listOf("Milk"), meals.observeItemsForDay(dayStart).first().map { it.name })
        assertEquals(NutrientTotals(120, 8.0, 12.0, 5.0), meals.observeTotalsForDay(dayStart).first())
    }

    @Test
    fun goalAppliesFromItsDateOnAndTheDefaultBefore() = runBlocking {
        val goals = DailyNutritionRepository(database.dailyGoalDao())
        val today = LocalDate.now(goals.zoneId)
        goals.saveDailyGoal(1800, 40, 30, 30)
        // A goal already saved is not replaced by the default.
        goals.ensureDefaultGoal()
        val later = DailyGoal(2200, 30, 45, 25)
        // A second snapshot keyed by the epoch day ten days ahead, written straight through the
        // DAO.
        database.dailyGoalDao().upsert(DailyGoalSnapshotEntity(today.plusDays(10).toEpochDay(), 2200, 30, 45, 25, 0L))

        // Before the first goal's date the default applies. From today up to day nine the saved
        // goal holds, and from day ten on the later one holds, even 400 days ahead.
        assertEquals(MacroCalculator.defaultGoal, goals.findGoalForDate(today.minusDays(1)))
        assertEquals(DailyGoal(1800, 40, 30, 30), goals.findGoalForDate(today))
        assertEquals(DailyGoal(1800, 40, 30, 30), goals.findGoalForDate(today.plusDays(9)))
        assertEquals(later, goals.findGoalForDate(today.plusDays(10)))
        assertEquals(later, goals.findGoalForDate(today.plusDays(400)))
    }
}
