package app.meal

/** The meal diary repository under the name the application uses. */
typealias MealRepository = app.data.meal.MealRepository
