package app.meallog

/** The meal screen's UI state under the name the view model uses. */
typealias MealLogUiState = TodayUiState
