package app.report

/**
 * Report totals over the logged days; the delta is the total kcal less the goal's.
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
