package meallog

/** The meal log view model under the name the bound method references use. */
typealias MealLogViewModel = app.meallog.MealLogViewModel
