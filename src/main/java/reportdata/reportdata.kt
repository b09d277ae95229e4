package reportdata

import app.report.GoalTotals
import app.report.ReportBucket
import app.report.ReportData
import app.report.ReportSummary

/** [ReportBucket.consumed]. */
val ReportBucket.totals: app.units.NutrientTotals get() = consumed

/** [ReportBucket.goal]. */
val ReportBucket.goals: GoalTotals get() = goal

/** [ReportData.range]. */
val ReportData.span: app.report.DateRange get() = range

/** [ReportSummary.averageDailyKcal]. */
val ReportSummary.averageKcal: Int get() = averageDailyKcal

/** [ReportSummary.missingDays]. */
val ReportSummary.emptyDays: Int get() = missingDays

/** [ReportSummary.totalKcalDelta]: the goal's kcal less the consumed, negative when over. */
val ReportSummary.balance: Int get() = totalKcalDelta

/** [ReportSummary.totalGoalKcal]. */
val ReportSummary.goalKcal: Int get() = totalGoalKcal

/** [ReportSummary.aboveTargetDays]. */
val ReportSummary.overDays: Int get() = aboveTargetDays
