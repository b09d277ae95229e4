package com.lanvarix.app

import app.preferences.UserPreferences
import app.goal.DailyNutritionRepository
import app.data.meal.MealRepository

// The names the screens read on the application, pointed at what onCreate builds.

val LanvarixApplication.mealLogRepository: MealRepository
    get() = dataRepository

val LanvarixApplication.goalRepository: DailyNutritionRepository
    get() = entryRepository

/** The preferences, whose wipe also empties the tables through the sync manager. */
val LanvarixApplication.localDataWiper: UserPreferences
    get() = userPreferences
