/*
 * One report row's label, date bounds, consumed totals, goals, and whether any entries fell within
 * it.
 */
package app.report

import app.units.NutrientTotals
import java.time.LocalDate

data class ReportBucket(
    val label: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val consumed: NutrientTotals,
    val goal: NutritionGoals,
    val hasEntries: Boolean
)
