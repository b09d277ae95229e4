package com.lanvarix.app.data.goal

import app.goal.DailyGoal

/**
 * A row of daily_goal_snapshots: the goal saved for a day, which holds from effectiveDateEpochDay
 * until the next snapshot's day.
 */
data class DailyGoalSnapshotEntity(
    @JvmField val effectiveDateEpochDay: Long,
    @JvmField val kcalTarget: Int,
    @JvmField val proteinPct: Int,
    @JvmField val carbsPct: Int,
    @JvmField val fatPct: Int,
    @JvmField val savedAtEpochMs: Long
) {
    /**
     * effectiveDateEpochDay and savedAtEpochMs are dropped; only the target and percentages carry
     * over.
     */
    fun toDailyGoal(): DailyGoal = DailyGoal(kcalTarget, proteinPct, carbsPct, fatPct)
}
