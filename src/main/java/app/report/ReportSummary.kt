package app.report

/**
 * Report totals over the logged days; the delta is the goal's kcal less the total.
 */
data class ReportSummary(
    val loggedDays: Int,
    val missingDays: Int,
    val averageDailyKcal: Int,
    val totalKcal: Int,
    val totalGoalKcal: Int,
    val totalKcalDelta: Int,
    val onTargetDays: Int,
    val aboveTargetDays: Int
)
