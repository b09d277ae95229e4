package core

/** The meal diary repository under the name the reports screen uses. */
typealias MealLogRepository = app.data.meal.MealRepository
