package app.data.meal

/** The meal diary repository under the name the meal log screen uses. */
typealias MealLogRepository = MealRepository
