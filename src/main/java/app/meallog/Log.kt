/*
 * A log entry keyed by logId with a label, as another MealLogViewModel.PendingDelete variant.
 */
package app.meallog

import app.meallog.MealLogViewModel


data class Log(val logId: Long, val label: String) : MealLogViewModel.PendingDelete()
