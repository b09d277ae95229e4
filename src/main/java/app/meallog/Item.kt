/*
 * An entry keyed by itemId with a display name, usable as a MealLogViewModel.PendingDelete.
 */
package app.meallog

import app.meallog.MealLogViewModel


data class Item(
    val itemId: Long,
    val name: String
) : MealLogViewModel.PendingDelete()
