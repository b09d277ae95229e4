package app.data.repository

/** The meal diary repository under the name the report screen uses. */
typealias MealRepository = app.data.meal.MealRepository
