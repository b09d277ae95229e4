package common

/** Base of the pending deletes that the meal screen confirms: an item ([app.meallog.Item]) or a log ([app.meallog.Log]). */
typealias CoroutineUtils = app.meallog.MealLogViewModel.PendingDelete
