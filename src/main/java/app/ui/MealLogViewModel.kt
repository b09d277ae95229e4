package app.ui

/** The meal log view model under the name the snackbar function references use. */
typealias MealLogViewModel = app.meallog.MealLogViewModel
