/*
 * Builds the app-wide preferences, repositories and sync manager once when the process starts, and
 * exposes them as properties for activities to read. All four are lateinit, so reading any of them
 * before onCreate has run throws.
 */
package com.lanvarix.app

import app.goal.DailyNutritionRepository
import app.data.meal.MealRepository
import repository.DatabaseRepository
import app.preferences.UserPreferences

import android.app.Application

import com.lanvarix.app.data.LanvarixDatabase

class LanvarixApplication : Application() {
    lateinit var userPreferences: UserPreferences

    lateinit var mealRepository: MealRepository

    lateinit var goalRepository: DailyNutritionRepository

    lateinit var syncManager: DatabaseRepository

    override fun onCreate() {
        super.onCreate()
        // The preferences are created first because the DatabaseRepository constructed below needs
        // them.
        userPreferences = UserPreferences(applicationContext)
        val database = LanvarixDatabase.getInstance(applicationContext)
        mealRepository = MealRepository(database.mealLogDao())
        goalRepository = DailyNutritionRepository(database.dailyGoalDao())
        // DatabaseRepository receives the same database and preferences instances as the repositories, so
        // all share one state.
        syncManager = DatabaseRepository(applicationContext, database, userPreferences)
    }
}
