/*
 * Stores daily calorie and macro goal snapshots keyed by the local epoch day, and resolves which
 * goal applies to a given date. Saving stamps the current time, turns it into an epoch day in the
 * repository's zone, and upserts through the DAO. A default goal is written only when no snapshot
 * exists at all. Lookups prefer the findGoalFromDate result, then findLatestGoalBefore, then the
 * default goal. summarizeDay pairs the resolved goal with consumed totals.
 */
package app.goal

import androidx.room.CoroutinesRoom
import app.units.NutrientTotals
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow

class DailyNutritionRepository(private val dailyGoalDao: DailyGoalDao) {
    /**
     * Captured once at construction, so a later device time-zone change does not affect the epoch
     * days this instance computes.
     */
    val zoneId: ZoneId = ZoneId.systemDefault()

    suspend fun saveDailyGoal(
        kcalTarget: Int,
        proteinPct: Int,
        carbsPct: Int,
        fatPct: Int,
    ) {
        // One timestamp feeds both the epoch day and savedAtEpochMs, so the two always agree.
        val effectiveAtEpochMillis = System.currentTimeMillis()
        require(kcalTarget > 0) { "Calorie target must be positive" }
        // For example, 30/40/30 passes, while 30/40/40 (sum 110) or -10/60/50 throws
        // IllegalArgumentException before anything is stored.
        require(proteinPct >= 0 && carbsPct >= 0 && fatPct >= 0 && proteinPct + carbsPct + fatPct == 100) {
            "Macro percentages must add up to 100"
        }
        val snapshot = DailyGoalSnapshotEntity(
            effectiveDateEpochDay = Instant.ofEpochMilli(effectiveAtEpochMillis).atZone(zoneId).toLocalDate().toEpochDay(),
            kcalTarget = kcalTarget,
            proteinPct = proteinPct,
            carbsPct = carbsPct,
            fatPct = fatPct,
            savedAtEpochMs = effectiveAtEpochMillis,
        )
        dailyGoalDao.upsert(snapshot)
    }

    /**
     * Stores the default goal as of today when no goal has been saved yet; a saved goal is never
     * replaced.
     */
    suspend fun ensureDefaultGoal() {
        // Long.MAX_VALUE as the bound turns this into a check for any stored snapshot.
        if (dailyGoalDao.findLatestGoalBefore(Long.MAX_VALUE) != null) return
        val savedAtEpochMs = System.currentTimeMillis()
        val goal = MacroCalculator.defaultGoal
        val snapshot = DailyGoalSnapshotEntity(
            effectiveDateEpochDay = Instant.ofEpochMilli(savedAtEpochMs).atZone(zoneId).toLocalDate().toEpochDay(),
            kcalTarget = goal.kcalTarget,
            proteinPct = goal.proteinPct,
            carbsPct = goal.carbsPct,
            fatPct = goal.fatPct,
            savedAtEpochMs = savedAtEpochMs,
        )
        dailyGoalDao.upsert(snapshot)
    }

    /** Emits once, then again each time the saved goals change. */
    fun observeGoalChanges(): Flow<Unit> =
        CoroutinesRoom.createFlow(dailyGoalDao.database, false, arrayOf("daily_goal_snapshots")) {}

    /**
     * Reads only; the goal comes from findGoalForDate and no snapshot is written here.
     */
    suspend fun summarizeDay(date: LocalDate, consumed: NutrientTotals): DailyNutritionSummary {
        val goal = findGoalForDate(date)
        return DailyNutritionSummary(date, goal, consumed)
    }

    suspend fun findGoalForDate(date: LocalDate): DailyGoal {
        // Both DAO queries receive the same epoch day; for day 19000, an exact match is tried
        // first, then a snapshot dated before 19000.
        val effectiveDateEpochDay = date.toEpochDay()
        val exactGoal = dailyGoalDao.findGoalFromDate(effectiveDateEpochDay)
        val previousGoal = dailyGoalDao.findLatestGoalBefore(effectiveDateEpochDay)
        // A snapshot for the day itself wins over the latest earlier one.
        val snapshot = exactGoal ?: previousGoal
        if (snapshot != null) {
            return snapshot.toDailyGoal()
        }
        // Reached when both queries return null.
        return MacroCalculator.defaultGoal
    }
}
