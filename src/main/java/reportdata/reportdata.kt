package reportdata

import app.report.Granularity
import app.report.ReportBucket
import app.report.ReportData
import app.report.ReportSummary

/** The report model under the names of the reports screen. */
typealias Bucket = Granularity

typealias BucketRow = ReportBucket

typealias Report = ReportData

typealias Summary = ReportSummary

typealias GoalValues = app.report.NutritionGoals

typealias Period = app.report.RangeType

/** [ReportBucket.consumed]. */
val BucketRow.totals: app.units.NutrientTotals get() = consumed

/** [ReportBucket.goal]. */
val BucketRow.goals: GoalValues get() = goal

/** [ReportData.range]. */
val Report.span: app.report.DateRange get() = range

/** [ReportSummary.averageDailyKcal]. */
val Summary.averageKcal: Int get() = averageDailyKcal

/** [ReportSummary.missingDays]. */
val Summary.emptyDays: Int get() = missingDays

/** [ReportSummary.totalKcalDelta]: the goal's kcal less the consumed, negative when over. */
val Summary.balance: Int get() = totalKcalDelta

/** [ReportSummary.totalGoalKcal]. */
val Summary.goalKcal: Int get() = totalGoalKcal

/** [ReportSummary.aboveTargetDays]. */
val Summary.overDays: Int get() = aboveTargetDays
